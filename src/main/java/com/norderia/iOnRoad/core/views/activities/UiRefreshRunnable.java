package com.norderia.iOnRoad.core.views.activities;

/**
 * Runs on the UI thread when posted by UiRefreshTask.
 */
class UiRefreshRunnable implements Runnable {
	
	final UiRefreshTask parent;
	
	UiRefreshRunnable(UiRefreshTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {		
		parent.activity.finishTest();
	}
}
