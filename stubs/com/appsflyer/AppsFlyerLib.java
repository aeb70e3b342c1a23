// Stand-in for the AppsFlyer tracking SDK: it sends nothing, it only logs what it would send.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

	private static String key, userId, currency;

	public static void setAppsFlyerKey(String appsFlyerKey) {
		key = appsFlyerKey;
	}

	public static void setAppUserId(String appUserId) {
		userId = appUserId;
	}

	public static void setCurrencyCode(String currencyCode) {
		currency = currencyCode;
	}

	public static void sendTracking(Context context) {
		Log.i("AppsFlyer", "sendTracking key=" + key + " user=" + userId + " currency=" + currency);
	}
}
