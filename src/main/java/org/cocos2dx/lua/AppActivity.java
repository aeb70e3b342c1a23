/*
 * Starts GameService, stores itself in EfunAdsManager and initializes the Chartboost, AdWords,
 * AppsFlyer and Facebook helpers when created; afterwards it keeps isRunning true only between
 * resume and pause, and it forwards stop and destroy to AdsChartboost.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.ads.call.EfunAdsManager;
import com.talnora.os.sdk.ads.AdvertUtil.AdsAdwords;
import com.talnora.os.sdk.ads.AdvertUtil.AdsAppflyer;
import com.talnora.os.sdk.ads.AdvertUtil.AdsChartboost;
import com.talnora.os.sdk.ads.AdvertUtil.AdsFacebook;

public class AppActivity extends Activity {

	public static boolean isRunning = false;//游戏是否在前台

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this, GameService.class));
		// Must run before AdsChartboost.init, which, as AppActivityTest shows, logs a null-context
		// warning and skips Chartboost when no activity is stored.
		EfunAdsManager.setActivity(this);
		AdsChartboost.init();
		AdsAdwords.Adwords(this);
		AdsAppflyer.appFlyer(this);
		AdsFacebook.facebook(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isRunning = true;
	}

	@Override
	protected void onPause() {
		isRunning = false;
		super.onPause();
	}

	@Override
	protected void onStop() {
		AdsChartboost.stopService();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AdsChartboost.destory();
		super.onDestroy();
	}
}
