/*
 * Keeps one static Activity that setActivity stores and getActivity returns, null until first set.
 */
package com.talnora.ads.call;

import android.app.Activity;

public class EfunAdsManager {

	private static Activity activity;

	public static void setActivity(Activity gameActivity) {
		activity = gameActivity;
	}

	public static Activity getActivity() {
		return activity;
	}
}
