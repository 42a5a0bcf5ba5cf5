// Stand-in for the crash reporting service's client (com.splunk.mint), which can't be had here: no
// session is opened and nothing is sent; what it is given goes to the log.
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

public class Mint {
	private static final String TAG = "Mint";

	public static void initAndStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started for " + context.getPackageName());
	}

	public static void enableDebug() {
		Log.i(TAG, "debug enabled");
	}

	public static void logException(Exception e) {
		Log.e(TAG, "exception", e);
	}
}
