/*
 * Listens to the collision alert's show animation. When the animation ends, it schedules an
 * AlertDismissTask on the activity's warning timer to run 3000 ms later.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class AlertShowListener implements Animator.AnimatorListener {
	final ArAdasActivity activity;

	AlertShowListener(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// If the image was hidden before the show animation finished, no dismiss task is
		// scheduled.
		if (activity.collisionWarningImage.getVisibility() == View.VISIBLE)
			activity.warningTimer.schedule(activity.createAlertDismissTask(), 3000L);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
