/*
 * Timer task that ends the settings screen's portrait lock. It returns orientation to the sensor
 * and starts the orientation listener, which can then leave the screen on landscape.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.content.pm.ActivityInfo;

import java.util.TimerTask;

class EnableOrientationSensorTask extends TimerTask {
	final SettingsActivity activity;

	EnableOrientationSensorTask(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		activity.startOrientationListener();
	}
}
