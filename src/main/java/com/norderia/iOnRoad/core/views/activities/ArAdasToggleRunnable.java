package com.norderia.iOnRoad.core.views.activities;

/**
 * Delegates to showDetectionFeedback with the flag fixed at construction.
 */
class ArAdasToggleRunnable implements Runnable {
	final ArAdasActivity activity;
	final boolean enableDetection;

	ArAdasToggleRunnable(ArAdasActivity activity, boolean enableDetection) {
		this.activity = activity;
		this.enableDetection = enableDetection;
	}

	@Override
	public void run() {
		activity.onGpsAvailable(enableDetection);
	}
} // ArAdasToggleRunnable
