// Stand-in for the NorveTec store SDK's analytics (com.norvetec.services): events go to the log.
package com.norvetec.services;

import android.util.Log;

import java.util.Map;

public class Analytics {
	private static final String TAG = "Analytics";

	public static void logEvent(String event, Map<String, Object> parameters) {
		Log.i(TAG, event + " " + parameters);
	}

	public static void logTimedEvent(String event, Map<String, Object> parameters) {
		Log.i(TAG, "start " + event + " " + parameters);
	}

	public static void endTimedEvent(String event) {
		Log.i(TAG, "end " + event);
	}
}
