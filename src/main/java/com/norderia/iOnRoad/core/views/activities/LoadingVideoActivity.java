/*
 * Shows a LoadingVideoView and closes itself after a delay: 3000 ms if the view is still
 * initializing when onCreate runs, otherwise 6000 ms.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.os.Bundle;

import com.norderia.iOnRoad.core.views.abstracts.VideoActivity;
import com.norderia.iOnRoad.core.views.uiComponents.LoadingVideoView;

public class LoadingVideoActivity extends VideoActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (videoView.isInitializing())
			scheduleFinish(3000);
		else
			scheduleFinish(6000);
	}

	@Override
	protected void setup()
	{
		super.setup();
		videoView = new LoadingVideoView(this, this);
	}
}
