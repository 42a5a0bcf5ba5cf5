/*
 * Dismisses the forward collision alert on the UI thread. It plays a 600 ms bounce-out on the
 * collision warning image, and its listener hides the image when the animation ends. It also turns
 * off the right lane warning, hides the FCWAlert notification and clears detectionPaused, undoing
 * what FcwAlertRunnable set. AlertDismissTask builds it and supplies the activity.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.BounceOutAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;

class AlertBounceOutRunnable implements Runnable {

	final AlertDismissTask timerTask;

	AlertBounceOutRunnable(AlertDismissTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		YoYo.with(new BounceOutAnimator())
				.duration(600L)
				.interpolate(new AccelerateDecelerateInterpolator())
				.withListener(new AlertBounceOutListener(this))
				.playOn(timerTask.activity.collisionWarningImage);
		timerTask.activity.laneView.deactivateRightWarning();
		NotificationsCenterView.getInstance(timerTask.activity.hostActivity, timerTask.activity.isTestMode())
				.hideType(ENotificationTypes.FCWAlert);
		// Restamps lastLaneAlertTime at dismissal with the same monotonic clock FcwAlertRunnable
		// used when showing the alert.
		timerTask.activity.lastLaneAlertTime = Utils.monotonicMillis();
		timerTask.activity.detectionPaused = false;
	}

} // AlertBounceOutRunnable
