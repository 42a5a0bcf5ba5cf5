/*
 * Plays the splash video through a VideoSplashScreenView created in setup, and ends itself through
 * scheduleFinish.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.os.Bundle;

import com.norderia.iOnRoad.core.views.abstracts.VideoActivity;
import com.norderia.iOnRoad.core.views.uiComponents.VideoSplashScreenView;

/**
 * This activity plays the splash screen video.
 * 
 */

public class VideoSplashScreenActivity extends VideoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both branches schedule the same 8000 ms finish, so the initializing state does not
		// change the timing.
		if(videoView.isInitializing()){
			scheduleFinish(8000L);
		}else{
			scheduleFinish(8000L);
		}						
	}

	@Override
	protected void setup() {
		super.setup();
		videoView = new VideoSplashScreenView(this, this);		
	}	
}
