package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.data.DetectionInfo;

class DetectionHandlerRunnable implements Runnable {
	final ArAdasActivity activity;
	final DetectionInfo info;
	final boolean alertsEnabled;

	DetectionHandlerRunnable(ArAdasActivity activity, DetectionInfo info, boolean alertsEnabled) {
		this.activity = activity;
		this.info = info;
		this.alertsEnabled = alertsEnabled;
	}

	@Override
	public void run() {
		// The shared lock serializes these overlay updates with other holders of
		// ArAdasActivity.lock.
		synchronized (ArAdasActivity.lock) {
			activity.showDebugInfo(this.info);
			if (activity.isGpsActive() && alertsEnabled) {
				// The lane alert is drawn when detection is not allowed, and the warning overlay
				// otherwise. Overlays are cleared when lane assist is off or alerts are disabled.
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
