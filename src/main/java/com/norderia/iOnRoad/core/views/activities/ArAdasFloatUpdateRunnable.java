package com.norderia.iOnRoad.core.views.activities;

/**
 * The values are captured at construction. Later changes by the caller do not alter what is drawn,
 * and the last argument is always false.
 */
class ArAdasFloatUpdateRunnable implements Runnable {
	final ArAdasActivity activity;
	final float value;
	final boolean showWarning;
	final boolean showSpeedometer;

	ArAdasFloatUpdateRunnable(ArAdasActivity activity, float value, boolean showWarning,
			boolean showSpeedometer) {
		this.activity = activity;
		this.value = value;
		this.showWarning = showWarning;
		this.showSpeedometer = showSpeedometer;
	}

	@Override
	public void run() {
		activity.speedometerView.updateSensors(value, showWarning, showSpeedometer, false);
	}
}
