package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

/**
 * Hides the FCW alert on the UI thread.
 * 
 */
class AlertDismissTask extends TimerTask {
	final ArAdasActivity activity;

	AlertDismissTask(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// TimerTask runs on the timer thread, so the view work is posted to the UI thread.
		activity.runOnUiThread(new AlertBounceOutRunnable(this));
	}
}	// AlertDismissTask
