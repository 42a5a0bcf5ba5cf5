/*
 * A TimerTask whose only job is to hand finishTest to the activity's UI thread through
 * TestCompletedRunnable.
 */
package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class TestCompletedTask extends TimerTask {

	final ArAdasActivity activity;
	
	TestCompletedTask(ArAdasActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void run() {
		// Timer thread; finishTest is posted to the UI thread.
		activity.runOnUiThread(new TestCompletedRunnable(this));
	}	
}
