/*
 * Swaps the OK button's background to the pressed drawable on any touch, using the activity held
 * by the ShowMessageRunnable that built the dialog.
 */
package com.norderia.iOnRoad.core.utilities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.norderia.iOnRoad.core.R;

class ButtonPressedTouchListener implements View.OnTouchListener 
{
	
	final ShowMessageRunnable runner;
	final Button button;
	
	ButtonPressedTouchListener(ShowMessageRunnable runner, Button button)
	{
		this.runner = runner;
		this.button = button;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		button.setBackground(runner.activity.getResources().getDrawable(R.drawable.ok_button_pressed));
		// Returning false leaves the event unconsumed, so the button's click listener still
		// receives the tap.
		return false;
	}
}
