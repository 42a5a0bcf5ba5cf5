/*
 * On the UI thread, marks the lane test step as passed: it swaps the test lane image to its
 * checked drawable and plays the testing bleep.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.R;

class LaneCheckedRunnable implements Runnable {	
	
	final LaneCheckedTask parent;	
	
	LaneCheckedRunnable(LaneCheckedTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.testLaneImage.setImageDrawable(parent.activity.getResources().getDrawable(
				R.drawable.testing_lane_checked));
		parent.activity.soundController.playTestingBleep();
	}
}
