package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;

/**
 * Displays the FCW alert. The alert is shown only if 
 * {@link ArAdasActivity#canShowCollisionAlert} returns {@code true}.
 * 
 *
 */
class FcwAlertRunnable implements Runnable {

	final ArAdasActivity activity;
	
	FcwAlertRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {		
		if (activity.canShowCollisionAlert()) {			
			// Detection stays paused until AlertBounceOutRunnable clears the flag. The time comes
			// from a monotonic clock, so wall-clock changes do not affect it.
			activity.detectionPaused = true;						
			activity.lastLaneAlertTime = Utils.monotonicMillis();
			
			// The collision warning is shown.
			activity.showCollisionWarning();
			// The lane and bubble views are touched only while the test is running.
			if (!activity.testFinished) {
				activity.laneView.activateRightWarning();
				activity.carBubbleView.hide();
			}
			
			NotificationsCenterView.getInstance(activity.hostActivity, activity.isTestMode())
				.showType(ENotificationTypes.FCWAlert);
										
			// This chains the next test step, the tailgating test.
			activity.testTailgating();
		}
	}	
}
