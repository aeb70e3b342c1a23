// Stand-in for the Facebook app events SDK: it sends nothing, it only logs what it would send.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	public static void activateApp(Context context, String applicationId) {
		Log.i("Facebook", "activateApp applicationId=" + applicationId);
	}
}
