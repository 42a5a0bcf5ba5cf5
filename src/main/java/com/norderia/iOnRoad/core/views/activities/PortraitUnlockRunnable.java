/*
 * Reverses the portrait lock: it removes the force-portrait extra from settingsIntent and returns
 * orientation to the sensor.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.content.pm.ActivityInfo;

class PortraitUnlockRunnable implements Runnable {
	final PortraitUnlockTask parent;

	PortraitUnlockRunnable(PortraitUnlockTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.settingsIntent.removeExtra("should_inforce_portrait_orientation");
		parent.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	} // run
}
