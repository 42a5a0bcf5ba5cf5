package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.utilities.Utils;

class ArAdasStateChangeRunnable implements Runnable {
	final ArAdasActivity activity;
	final boolean enabled;

	ArAdasStateChangeRunnable(ArAdasActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void run() {
		// Detection is paused and the LDW time stamped before the warning is shown.
		activity.detectionPaused = true;
		activity.lastLdwAlertTime = Utils.monotonicMillis();

		activity.showLaneDepartureWarning(enabled);

		if (!activity.testFinished) {
			activity.laneView.activateLeftWarning(enabled);
			activity.carBubbleView.hide();
		}

		// This chains the next test step, the bubble test.
		activity.testBubble();
	}
}
