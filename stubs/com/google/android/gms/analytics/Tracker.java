// Stand-in for the analytics service's tracker (com.google.android.gms.analytics): it only keeps the
// name of the configuration it was made from; nothing is sent.
package com.google.android.gms.analytics;

public class Tracker {
	final String configName;

	Tracker(String configName) {
		this.configName = configName;
	}
}
