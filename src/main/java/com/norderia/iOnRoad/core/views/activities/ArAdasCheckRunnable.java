package com.norderia.iOnRoad.core.views.activities;

class ArAdasCheckRunnable implements Runnable {
	final ArAdasActivity activity;

	ArAdasCheckRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// With sound disabled the no-GPS alert is shown; otherwise the feedback is shown with
		// detection off.
		if (!activity.isGpsEnabled())
			activity.showNoGpsAlert();
		else
			activity.onGpsAvailable(false);
	}
} // ArAdasCheckRunnable
