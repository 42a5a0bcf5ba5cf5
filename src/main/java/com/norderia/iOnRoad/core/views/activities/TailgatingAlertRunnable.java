/*
 * Acts only when canShowTailgatingAlert returns true; otherwise it does nothing. It then plays the
 * Hmw sound, shows the tailgating notification and calls scheduleTailgatingAlert before starting
 * the lane test.
 */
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
		if (activity.canShowTailgatingAlert()) {
			activity.soundController.playHmw();
			
			NotificationsCenterView.getInstance(activity.hostActivity, activity.isTestMode())
				.showType(ENotificationTypes.TailgatingAlert);
			
			activity.scheduleTailgatingAlert();
			
			// start the lane test
			activity.testLane();
		}
	}
}
