package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Only onAnimationEnd changes state. It sets the image to INVISIBLE, which keeps its layout space,
 * unlike GONE.
 */
class AlertBounceOutListener implements Animator.AnimatorListener {
	final AlertBounceOutRunnable bounceOutRunnable;

	AlertBounceOutListener(AlertBounceOutRunnable bounceOutRunnable) {
		this.bounceOutRunnable = bounceOutRunnable;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		bounceOutRunnable.timerTask.activity.collisionWarningImage.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
