/*
 * Passes every touch on the view to a GestureDetector whose listener holds this object, and
 * returns the detector's answer, so the view consumes only the events it handles. Each of the four
 * direction methods falls back to onSwipe, which does nothing here. Override onSwipe to catch
 * every direction; a direction override that does not call super skips onSwipe.
 */
package com.norderia.iOnRoad.core.utilities;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into swipes; each direction also reports onSwipe.
 */
public class OnSwipeTouchListener implements View.OnTouchListener
{
	private final GestureDetector detector;

	public OnSwipeTouchListener(Context context)
	{
		detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return detector.onTouchEvent(event);
	}

	public void onSwipe()
	{
	}

	public void onSwipeRight()
	{
		onSwipe();
	}

	public void onSwipeLeft()
	{
		onSwipe();
	}

	public void onSwipeUp()
	{
		onSwipe();
	}

	public void onSwipeDown()
	{
		onSwipe();
	}
}
