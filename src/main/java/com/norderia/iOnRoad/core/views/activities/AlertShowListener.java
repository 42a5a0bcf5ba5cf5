package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.a.a_2;
import com.nineoldandroids.a.b;

class AlertShowListener implements b {
	final ArAdasActivity activity;

	AlertShowListener(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a_2 arg0) {
	}

	@Override
	public void b(a_2 arg0) {
		// The 3000 ms hide is scheduled only if the image is still visible when this fires.
		if (activity.collisionWarningImage.getVisibility() == View.VISIBLE)
			activity.warningTimer.schedule(activity.createOverlayTask(), 3000L);
	}

	@Override
	public void c(a_2 arg0) {
	}
}
