/*
 * On the UI thread, marks the tailgating test step as passed: it swaps the test tailgating image
 * to its checked drawable and plays the testing bleep.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.R;

class TailgatingCheckedRunnable implements Runnable {
	
	final TailgatingCheckedTask parent;
	
	TailgatingCheckedRunnable(TailgatingCheckedTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.testTailgatingImage.setImageDrawable(parent.activity.getResources().getDrawable(
				R.drawable.testing_tailgating_checked));
		parent.activity.soundController.playTestingBleep();
	}
}
