/*
 * Forwards every orientation sensor reading to the settings screen's landscape check. Any
 * exception it throws is swallowed inside the sensor callback.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.content.Context;
import android.view.OrientationEventListener;

class SettingsOrientationListener extends OrientationEventListener {
	final SettingsActivity activity;
	
	SettingsOrientationListener(SettingsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		try {
			activity.onDeviceOrientationChanged();
		} catch (Exception e) {
		}

	}

}
