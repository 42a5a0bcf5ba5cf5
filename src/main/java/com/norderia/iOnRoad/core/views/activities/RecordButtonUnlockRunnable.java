/*
 * Unlocks whatever record button the activity holds when this runs, so a button replaced after
 * construction is the one unlocked; the parent and its activity must both be non-null by then.
 */
package com.norderia.iOnRoad.core.views.activities;

/**
 * Runs 4000 ms after the no-GPS layout is hidden, and reaches the activity through its parent.
 */
class RecordButtonUnlockRunnable implements Runnable {
	
	final HideWarningRunnable parent;

	RecordButtonUnlockRunnable(HideWarningRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.recordButton.unlock();
	}
} // RecordButtonUnlockRunnable
