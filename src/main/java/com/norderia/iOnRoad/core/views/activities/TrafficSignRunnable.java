package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

/**
 * Shows a traffic sign on the activity's traffic sign view with the given display time and square
 * flag.
 */
class TrafficSignRunnable implements Runnable {
	final ArAdasActivity activity;
	final ETrafficSigns sign;
	final long showTime;
	final boolean isSquare;

	TrafficSignRunnable(ArAdasActivity activity, ETrafficSigns sign, long showTime,
			boolean isSquare) {
		this.activity = activity;
		this.sign = sign;
		this.showTime = showTime;
		this.isSquare = isSquare;
	}

	@Override
	public void run() {
		// tsrUnlocked is read from the activity when this runs, not when the runnable is built.
		activity.trafficSignView.show(sign, showTime, activity.tsrUnlocked, isSquare);
	}
}
