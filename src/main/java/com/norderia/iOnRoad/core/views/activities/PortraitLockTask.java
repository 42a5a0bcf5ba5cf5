/*
 * Timer task that moves the portrait lock onto the UI thread, posting through the activity's
 * hostActivity.
 */
package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class PortraitLockTask extends TimerTask {
	final ArAdasActivity activity;

	PortraitLockTask(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hostActivity.runOnUiThread(new PortraitLockRunnable(this));
	}
} // PortraitLockTask
