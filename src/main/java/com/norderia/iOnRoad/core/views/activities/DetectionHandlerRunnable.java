package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.data.DetectionInfo;

class DetectionHandlerRunnable implements Runnable {
	final ArAdasActivity activity;
	final DetectionInfo info;
	final boolean valid;

	DetectionHandlerRunnable(ArAdasActivity activity, DetectionInfo info, boolean valid) {
		this.activity = activity;
		this.info = info;
		this.valid = valid;
	}

	@Override
	public void run() {
		// The shared lock serializes these overlay updates with other holders of
		// ArAdasActivity.lock.
		synchronized (ArAdasActivity.lock) {
			activity.showDebugInfo(this.info);
			if (activity.isGpsActive() && valid) {
				// Outside test mode the detection is drawn, in test mode it checks the test steps.
				// Overlays are cleared without GPS or for an empty detection.
				if (!activity.isTestMode()) {
					activity.drawDetection(this.info);
				} else {
					activity.drawTestDetection(this.info);
				}
			} else
				activity.clearOverlays();
		}
	}
}
