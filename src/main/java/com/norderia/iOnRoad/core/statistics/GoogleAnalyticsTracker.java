/*
 * Creates one Google Analytics tracker from the app_tracker XML resource on the first call to
 * initialize; later calls keep that tracker, and the lock stops two threads from both creating it.
 */
package com.norderia.iOnRoad.core.statistics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.norderia.iOnRoad.R;

public class GoogleAnalyticsTracker {

	private static Tracker tracker;
	
	public static synchronized void initialize(Context context) {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			tracker = analytics.newTracker(R.xml.app_tracker);
		}
	}
}
