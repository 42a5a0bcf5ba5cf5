/*
 * Turns fling gestures into swipe callbacks on an OnSwipeTouchListener. It picks the axis with the
 * larger movement and requires both distance and velocity above 100 along that axis. An exception
 * during classification is logged and the fling is reported as unhandled.
 */
package com.norderia.iOnRoad.core.utilities;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.splunk.mint.Mint;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener 
{
	final OnSwipeTouchListener listener;
	
	SwipeGestureListener(OnSwipeTouchListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Claiming the down event lets the detector go on to report the fling.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean result = false;
		try {
			result = handleSwipe(e1, e2, velocityX, velocityY);
		} catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
		return result;
	}
	
	private boolean handleSwipe(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		boolean result = false;
		float diffY = e2.getY() - e1.getY();
		float diffX = e2.getX() - e1.getX();
		// Horizontal flings return true even when too short or slow to fire a callback, while
		// vertical ones return true only when they fire. Equal movement on both axes goes to the
		// vertical branch. Example: dx 150, dy 40 and vx 300 call onSwipeRight.
		if (Math.abs(diffX) > Math.abs(diffY)) {
			if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
				if (diffX > 0) {
					listener.onSwipeRight();
				} else {
					listener.onSwipeLeft();
				}
			}
			result = true;
		}
		else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
			if (diffY > 0) {
				listener.onSwipeDown();
			} else {
				listener.onSwipeUp();
			}
			result = true;
		}
		else {
			result = false;
		}
		
		return result;
	}
}
