/*
 * Timer task that hands the tailgating-checked update to the activity's UI thread, since timer
 * tasks run on the timer's thread.
 */
package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class TailgatingCheckedTask extends TimerTask {

	final ArAdasActivity activity;
	
	TailgatingCheckedTask(ArAdasActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void run() {
		activity.runOnUiThread(new TailgatingCheckedRunnable(this));
	}
}
