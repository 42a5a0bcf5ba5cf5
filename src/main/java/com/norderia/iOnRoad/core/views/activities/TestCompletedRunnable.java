/*
 * Calls finishTest on the activity held by its TestCompletedTask, read through that task each time
 * it runs.
 */
package com.norderia.iOnRoad.core.views.activities;

/**
 * Runs on the UI thread when posted by TestCompletedTask.
 */
class TestCompletedRunnable implements Runnable {
	
	final TestCompletedTask parent;
	
	TestCompletedRunnable(TestCompletedTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {		
		parent.activity.finishTest();
	}
}
