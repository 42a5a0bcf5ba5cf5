// Stand-in for the analytics service's client (com.google.android.gms.analytics), which can't be
// had here: it makes trackers from their configuration resource and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static GoogleAnalytics getInstance(Context context) {
		// Makes a new object on each call, unlike the library, which hands out one shared
		// instance.
		return new GoogleAnalytics(context.getApplicationContext());
	}

	public Tracker newTracker(int configResId) {
		return new Tracker(context.getResources().getResourceEntryName(configResId));
	}
}
