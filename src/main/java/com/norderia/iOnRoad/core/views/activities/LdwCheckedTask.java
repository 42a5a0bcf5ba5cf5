/*
 * Timer task that hands the Ldw-checked update to the activity's UI thread, since timer tasks run
 * on the timer's thread.
 */
package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class LdwCheckedTask extends TimerTask {
	final ArAdasActivity activity;

	LdwCheckedTask(ArAdasActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void run() {
		activity.runOnUiThread(new LdwCheckedRunnable(this));		
	}
}	//	LdwCheckedTask
