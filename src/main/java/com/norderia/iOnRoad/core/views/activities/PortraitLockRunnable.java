/*
 * Locks the screen to portrait. It also puts the force-portrait extra into settingsIntent, using
 * the key SettingsActivity reads to decide whether it starts locked.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.content.pm.ActivityInfo;

class PortraitLockRunnable implements Runnable {
	final PortraitLockTask parent;

	PortraitLockRunnable(PortraitLockTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.settingsIntent.putExtra("should_inforce_portrait_orientation", true);
		parent.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
} // PortraitLockRunnable
