/*
 * Posts an onGpsAvailable call as a Runnable; each run repeats the same call, and a null activity
 * makes run throw NullPointerException.
 */
package com.norderia.iOnRoad.core.views.activities;

/**
 * Delegates to onGpsAvailable with the flag fixed at construction.
 */
class GpsAvailableRunnable implements Runnable {
	final ArAdasActivity activity;
	final boolean isSquare;

	GpsAvailableRunnable(ArAdasActivity activity, boolean isSquare) {
		this.activity = activity;
		this.isSquare = isSquare;
	}

	@Override
	public void run() {
		activity.onGpsAvailable(isSquare);
	}
} // GpsAvailableRunnable
