/*
 * Carries one lane departure to the activity by writing its detectionPaused and lastLdwAlertTime
 * fields directly, so those fields must stay visible to this package. right is passed both to
 * showLaneDepartureWarning and to laneView.activateLeftWarning. The lane view and the bubble
 * change only while testFinished is false, but testBubble runs either way.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.utilities.Utils;

class LaneDepartureRunnable implements Runnable {
	final ArAdasActivity activity;
	final boolean right;

	LaneDepartureRunnable(ArAdasActivity activity, boolean right) {
		this.activity = activity;
		this.right = right;
	}

	@Override
	public void run() {
		// Detection is paused and the LDW time stamped before the warning is shown.
		activity.detectionPaused = true;
		activity.lastLdwAlertTime = Utils.monotonicMillis();

		activity.showLaneDepartureWarning(right);

		if (!activity.testFinished) {
			activity.laneView.activateLeftWarning(right);
			activity.carBubbleView.hide();
		}

		// This chains the next test step, the bubble test.
		activity.testBubble();
	}
}
