/*
 * Calls openSettings on the activity given at construction each time it runs; a null activity
 * makes run throw NullPointerException.
 */
package com.norderia.iOnRoad.core.views.activities;

/**
 * Wraps openSettings so it can be handed to a thread or handler. It holds no other state.
 */
class OpenSettingsRunnable implements Runnable {
	final ArAdasActivity activity;

	OpenSettingsRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openSettings();
	}
}
