/*
 * Runs AppActivity under Robolectric and searches the captured Android log to confirm that launch
 * starts GameService and hands each ad id to its stub, and that stop and destroy reach Chartboost.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talnora.ads.call.EfunAdsManager;
import com.talnora.os.sdk.ads.AdvertUtil.AdsChartboost;
import com.talnora.os.sdk.ads.AdvertUtil.AdsIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Joins every captured log entry into "tag: message" lines so that one search covers all tags.
	 */
	private static String log() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			log.append(item.tag).append(": ").append(item.msg).append('\n');
		}
		return log.toString();
	}

	@Test
	public void launchStartsGameServiceAndAdsAndStopReachesChartboost() {
		// With no activity stored, init must log its null-context warning and never reach the
		// Chartboost stub, which would log under the tag Chartboost.
		EfunAdsManager.setActivity(null);
		AdsChartboost.init();
		assertTrue(log().contains("efunLog: chartboost context is null"));
		assertTrue(ShadowLog.getLogsForTag("Chartboost").isEmpty());

		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(GameService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		String log = log();
		// Each id constant must appear somewhere in the log, because the stubs print the ids they
		// receive.
		for (String id : new String[] {AdsIds.CHARTBOOST_APPID, AdsIds.CHARTBOOST_APPSIGNATURE, AdsIds.ADWORDS_CONVERSIONID,
				AdsIds.ADWORDS_LABLE, AdsIds.APPFLYER_APPID, AdsIds.FB_APPID}) {
			assertTrue(id, log.contains(id));
		}
		assertTrue(log.contains("Chartboost: showInterstitial"));

		game.stop().destroy();
		assertTrue(log().contains("Chartboost: onStop"));
		assertTrue(log().contains("Chartboost: onDestroy"));
	}
}
