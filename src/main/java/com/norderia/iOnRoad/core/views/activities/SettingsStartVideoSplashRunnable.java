/*
 * Opens the video splash screen activity, passing the settings screen's width and height as
 * extras, and replaces the transition with a fade. SettingsActivity runs it on a new thread while
 * the splash flag is unset.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.app.Activity;
import android.content.Intent;

import com.norderia.iOnRoad.core.R;

class SettingsStartVideoSplashRunnable implements Runnable {
	final SettingsActivity activity;
	final Activity context;

	SettingsStartVideoSplashRunnable(SettingsActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(context, VideoSplashScreenActivity.class)
			.putExtra("screen_width", activity.screenWidth)
			.putExtra("screen_height", activity.screenHeight));
		activity.overridePendingTransition(R.anim.dummy_fade_in, R.anim.fade_out);
	}
}
