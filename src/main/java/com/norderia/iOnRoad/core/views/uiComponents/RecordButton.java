/*
 * Drives the record button. A click toggles recording on a new thread by asking the ADAS client to
 * start or stop, and the client's recording callbacks update the zoom animation, the
 * VideoRecording notice, the chronometer and the button state. Both the toggle and the callbacks
 * call zoomOut and zoomIn, and the recording flag lets each one post its animation only on a real
 * change. Each chronometer tick shows the time elapsed since onRecordingStarted and stops
 * recording at the length limit.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.IVideoRecordingListener;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.abstracts.Button;
import com.norderia.iOnRoad.core.views.abstracts.Button.ButtonTypes;

public class RecordButton extends Button implements Chronometer.OnChronometerTickListener, IVideoRecordingListener
{
	/**
	 * Tracks whether the zoomed-out recording layout is showing; it is never read from the client.
	 */
	private boolean recording;
	/**
	 * Set by requestStop and cleared only by initialize. While it is set, a finished recording
	 * does not call showSelected.
	 */
	private boolean stopRequested;
	private long startMillis;

	// UI Components
	Chronometer chronometer;
	private ImageView background;
	private ImageButton stopButton;
	private ImageView frame;

	public RecordButton(Activity activity)
	{
		super(activity, ButtonTypes.ImageButton, R.id.RecordButton);
	}

	@Override
	public void initialize()
	{
		// UI Components
		chronometer = (Chronometer) getActivity().findViewById(R.id.VideoRecorderChronometer);
		background = (ImageView) getActivity().findViewById(R.id.RecordButtonBackground);
		stopButton = (ImageButton) getActivity().findViewById(R.id.StopRecordingButton);
		frame = (ImageView) getActivity().findViewById(R.id.RecordButtonFrame);
		
		recording = false;
		stopRequested = false;
		chronometer.setOnChronometerTickListener(this);
		
		super.initialize();
	}
	
	@Override
	public void onClick(View view)
	{
		Thread recordingThread = new Thread(new RecordToggleRunnable(this));
		recordingThread.start();
	}

	@Override
	public void onRecordingStarted()
	{
		zoomOut();
		NotificationsCenterView.getInstance(getActivity(), false).showType(ENotificationTypes.VideoRecording);
		// Elapsed time is measured from this stamp on the monotonic clock, not from the
		// chronometer's own base.
		startMillis = Utils.monotonicMillis();
		getActivity().runOnUiThread(new RecordStartAnimationRunnable(this));
	}

	@Override
	public void onRecordingEnded(String errorDescription)
	{
		zoomIn();
		
		// hideType hides the VideoRecording notice or drops it from the queue.
		NotificationsCenterView.getInstance(getActivity(), false).hideType(ENotificationTypes.VideoRecording);

		chronometer.stop();
		// An empty description shows no toast.
		showError(errorDescription);

		if (!stopRequested)
		{
			showSelected();
		}
	}

	@Override
	public void onChronometerTick(Chronometer chronometer)
	{
		long millis = Utils.monotonicMillis() - startMillis;
		
		this.chronometer.setText(Utils.formatDuration(millis));

		// At 5999999 ms, one ms short of 100 minutes, stopRecording is called on every tick from
		// then on.
		if (millis >= 5999999L)
		{
			getAdasClient().stopRecording();
		}
	}

	@Override
	public void showSelected()
	{
		getActivity().runOnUiThread(new RecordButtonSelectedRunnable(this));
	}
	
	@Override
	public void showNormal()
	{
		getActivity().runOnUiThread(new RecordButtonNormalRunnable(this));
	}

	public void requestStop()
	{
		stopRequested = true;
		getAdasClient().enableRecordingLimit();
	}

	@Override
	protected void applyText()
	{
		selectedDrawable = R.drawable.record_button_upgrade;
		pressedDrawable = R.drawable.record_button_pressed;
		normalDrawable = R.drawable.record_button;
		
		super.applyText();
	}

	final void toggleRecording()
	{
		boolean isRecording = false;
		
		// locked comes from the base Button; while it is set, a click changes nothing.
		if (!locked)
		{
			boolean success = true;
			
			try
			{
				isRecording = getAdasClient().isRecording();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				success = false;
			}

			// If reading the recording state throws, nothing changes.
			if (success)
			{
				if (isRecording)
				{
					zoomIn();
					getAdasClient().stopRecording();
				}
				else
				{
					zoomOut();
					getAdasClient().startRecording();
				}
			}
		}
	}
	
	private void showError(String description)
	{
		if (!description.equals(""))
		{
			getActivity().runOnUiThread(new ErrorToastRunnable(this, description));
		}
	}
	
	private void zoomOut()
	{
		if (!recording)
		{
			recording = true;
			getActivity().runOnUiThread(new RecordZoomOutRunnable(this));
		}
	}
	
	private void zoomIn()
	{
		if (recording)
		{
			recording = false;
			getActivity().runOnUiThread(new RecordZoomInRunnable(this));
		}
	}
	
	final void hideStopButton()
	{
		// The base showSelected is called directly, not this class's override that posts to the UI
		// thread, so callers must already be on that thread because views change here.
		stopButton.setVisibility(View.INVISIBLE);
		super.showSelected();
	}
	
	final void showStopButton()
	{
		stopButton.setVisibility(View.VISIBLE);
		super.showNormal();
	}
}
