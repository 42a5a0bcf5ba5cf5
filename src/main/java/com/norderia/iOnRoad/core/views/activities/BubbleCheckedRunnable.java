/*
 * On the UI thread, marks the bubble test step as passed: it swaps the test bubble image to its
 * checked drawable and plays the testing bleep.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.R;

class BubbleCheckedRunnable implements Runnable {
	
	final BubbleCheckedTask parent;
	
	BubbleCheckedRunnable(BubbleCheckedTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.testBubbleImage.setImageDrawable(parent.activity.getResources().getDrawable(
				R.drawable.testing_bubble_checked));
		parent.activity.soundController.playTestingBleep();
	}
}
