/*
 * On the UI thread, marks the Ldw test step as passed: it swaps the test Ldw image to its checked
 * drawable and plays the testing bleep.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.R;

class LdwCheckedRunnable implements Runnable {
	final LdwCheckedTask parent;
	
	LdwCheckedRunnable(LdwCheckedTask parent){
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.testLdwImage.setImageDrawable(parent.activity.getResources().getDrawable(
				R.drawable.testing_ldw_checked));
		parent.activity.soundController.playTestingBleep();
	}	
}
