/*
 * Carries one speedometer reading to speedometerView.update, so it can be posted to the thread
 * that owns the view; speed, speeding and kmh pass through unchanged.
 */
package com.norderia.iOnRoad.core.views.activities;

/**
 * The values are captured at construction. Later changes by the caller do not alter what is drawn,
 * and the last argument is always false.
 */
class SpeedUpdateRunnable implements Runnable {
	final ArAdasActivity activity;
	final float speed;
	final boolean speeding;
	final boolean kmh;

	SpeedUpdateRunnable(ArAdasActivity activity, float speed, boolean speeding,
			boolean kmh) {
		this.activity = activity;
		this.speed = speed;
		this.speeding = speeding;
		this.kmh = kmh;
	}

	@Override
	public void run() {
		activity.speedometerView.update(speed, speeding, kmh, false);
	}
}
