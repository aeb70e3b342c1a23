// Stand-in for Google's AdWords conversion tracking SDK: it reports nothing, it only logs what it would report.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public class AdWordsConversionReporter {

	public static void reportWithConversionId(Context context, String conversionId, String label, String value, boolean isRepeatable) {
		Log.i("AdWords", "reportWithConversionId conversionId=" + conversionId + " label=" + label + " value=" + value + " repeatable=" + isRepeatable);
	}
}
