/*
 * Opens the video splash screen activity from the AR ADAS screen, passing that screen's width and
 * height as extras and swapping the transition for a fade. It matches the settings splash runnable
 * but reads the size from ArAdasActivity.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.app.Activity;
import android.content.Intent;

import com.norderia.iOnRoad.core.R;

class StartVideoSplashFromArAdasRunnable implements Runnable {
	final ArAdasActivity activity;
	final Activity context;

	StartVideoSplashFromArAdasRunnable(ArAdasActivity activity, Activity context) {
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
} // StartVideoSplashFromArAdasRunnable
