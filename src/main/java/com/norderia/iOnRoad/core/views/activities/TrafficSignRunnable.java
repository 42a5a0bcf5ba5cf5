package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

class TrafficSignRunnable implements Runnable {
	final ArAdasActivity activity;
	final ETrafficSigns sign;
	final long timeMillis;
	final boolean speedLimitEnabled;

	TrafficSignRunnable(ArAdasActivity activity, ETrafficSigns sign, long timeMillis,
			boolean speedLimitEnabled) {
		this.activity = activity;
		this.sign = sign;
		this.timeMillis = timeMillis;
		this.speedLimitEnabled = speedLimitEnabled;
	}

	@Override
	public void run() {
		// tsrUnlocked is read when this runs, not captured at construction like the other values.
		activity.trafficSignView.show(sign, timeMillis, activity.tsrUnlocked, speedLimitEnabled);
	}
}
