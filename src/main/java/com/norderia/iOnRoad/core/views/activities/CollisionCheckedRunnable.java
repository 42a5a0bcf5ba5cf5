/*
 * On the UI thread, marks the collision test step as passed: it swaps the test collision image to
 * its checked drawable and plays the testing bleep.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.R;

class CollisionCheckedRunnable implements Runnable {
	
	final CollisionCheckedTask parent;
	
	CollisionCheckedRunnable(CollisionCheckedTask parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.testCollisionImage.setImageDrawable(parent.activity.getResources().getDrawable(
				R.drawable.testing_collision_checked));
		parent.activity.soundController.playTestingBleep();
	}	
}
