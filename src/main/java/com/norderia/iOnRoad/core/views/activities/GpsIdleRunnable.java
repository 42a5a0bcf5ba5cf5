/*
 * Packs a branch on the no-GPS mode into a Runnable; isNoGpsMode is read when the runnable runs,
 * not when it is built.
 */
package com.norderia.iOnRoad.core.views.activities;

class GpsIdleRunnable implements Runnable {
	final ArAdasActivity activity;

	GpsIdleRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Outside no-GPS mode the no-GPS alert is shown; otherwise the GPS is taken as
		// available, with round signs.
		if (!activity.isNoGpsMode())
			activity.showNoGpsAlert();
		else
			activity.onGpsAvailable(false);
	}
} // GpsIdleRunnable
