package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;

/**
 * Displays the tailgating alert and triggers the next test step.
 * 
 */
class TailgatingAlertRunnable implements Runnable {
	
	final ArAdasActivity activity;

	TailgatingAlertRunnable(ArAdasActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public void run() {
		// While the collision warning is still showing, nothing happens and the lane test is not
		// started.
		if (activity.isCollisionWarningHidden()) {
			activity.soundController.d();
			
			NotificationsCenterView.a(activity.hostActivity, activity.isDetectionAllowed())
				.a(ENotificationTypes.TailgatingAlert);
			
			// The overlay hide is scheduled before the next test step is triggered.
			activity.scheduleOverlayHide();
			
			// start the lane test
			activity.triggerLaneTest();
		}
	}
}
