package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.a.a_2;
import com.nineoldandroids.a.b;

/**
 * Only b changes state. It sets the image to INVISIBLE, which keeps its layout space, unlike GONE.
 */
class AlertBounceOutListener implements b {
	final AlertBounceOutRunnable bounceOutRunnable;

	AlertBounceOutListener(AlertBounceOutRunnable bounceOutRunnable) {
		this.bounceOutRunnable = bounceOutRunnable;
	}

	@Override
	public void a(a_2 arg0) {
	}

	@Override
	public void b(a_2 arg0) {
		bounceOutRunnable.timerTask.activity.collisionWarningImage.setVisibility(View.INVISIBLE);
	}

	@Override
	public void c(a_2 arg0) {
	}
}
