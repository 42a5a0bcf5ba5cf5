/*
 * Timer task that moves the portrait unlock onto the UI thread, posting through the activity's
 * hostActivity.
 */
package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class PortraitUnlockTask extends TimerTask {
	final ArAdasActivity activity;

	PortraitUnlockTask(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hostActivity.runOnUiThread(new PortraitUnlockRunnable(this));
	}
}
