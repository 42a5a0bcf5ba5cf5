package com.norderia.iOnRoad.core.views.activities;

/**
 * Wraps launchSettings so it can be handed to a thread or handler. It holds no other state.
 */
class ArAdasStartRunnable implements Runnable {
	final ArAdasActivity activity;

	ArAdasStartRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openSettings();
	}
}
