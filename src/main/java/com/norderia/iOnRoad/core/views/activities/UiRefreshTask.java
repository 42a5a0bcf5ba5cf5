package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class UiRefreshTask extends TimerTask {

	final ArAdasActivity activity;
	
	UiRefreshTask(ArAdasActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void run() {
		// Timer thread; showTestCompleted is posted to the UI thread.
		activity.runOnUiThread(new UiRefreshRunnable(this));
	}	
}
