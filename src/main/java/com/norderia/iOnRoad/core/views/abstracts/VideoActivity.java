/*
 * onCreate inflates the video layout, lets the subclass build videoView in setup, and then waits
 * for the video to be prepared. Closing the screen comes from scheduleFinish, since
 * onVideoCompleted does nothing here.
 */
package com.norderia.iOnRoad.core.views.abstracts;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.views.interfaces.IAdasVideoViewListener;
import com.norderia.iOnRoad.core.views.uiComponents.AdasVideoView;

/**
 * A screen that plays one video in the layout's VideoView and closes after a set time. Subclasses
 * create their video view in setup().
 */
public abstract class VideoActivity extends Activity implements IAdasVideoViewListener
{
    protected AdasVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // setup must assign videoView, because the next line dereferences it.
        setup();
        videoView.awaitPreparedAsync();
    }

    protected void setup()
    {
    }

    protected void scheduleFinish(long delayMs)
    {
        // new Handler() binds to the calling thread's Looper, so scheduleFinish must be called on
        // a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                finish();
            }
        }, delayMs);
    }

    @Override
    public void onVideoCompleted()
    {
    }
}
