/*
 * Opens the loading video activity with the settings screen's width and height, then fades the
 * transition. Any exception from starting it is printed and dropped. SettingsActivity runs it on a
 * new thread once the splash flag is set, including when it leaves for landscape.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.app.Activity;
import android.content.Intent;

import com.norderia.iOnRoad.core.R;

class StartLoadingVideoRunnable implements Runnable {

	final SettingsActivity activity;
	final Activity context;

	StartLoadingVideoRunnable(SettingsActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			activity.startActivity(new Intent(context,LoadingVideoActivity.class)
				.putExtra("screen_width", activity.screenWidth)
				.putExtra("screen_height", activity.screenHeight));
			activity.overridePendingTransition(R.anim.dummy_fade_in, R.anim.fade_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
