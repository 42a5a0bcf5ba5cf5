package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.views.interfaces.IAdasVideoViewListener;

public class LoadingVideoView extends AdasVideoView
{
    //
    // Constants
    //

    private static final int horizontalVideo = R.raw.loading_video_w;
    private static final int verticalVideo = R.raw.loading_video_h;
    private static final int videoViewId = R.id.VideoView;

    /**
     * Initializes a new instance.
     *
     * @param activity The host activity for the video.
     * @param listener The listener for video view events.
     */
    public LoadingVideoView(Activity activity, IAdasVideoViewListener listener)
    {
        // Starts with the videoWidth resource and no looping.
        super(activity, listener, videoViewId, horizontalVideo, false);
    }

    @Override
    protected void onLayoutReady()
    {
        super.onLayoutReady();
        // Runs inside the base constructor before setVideoSource, so in portrait the videoHeight
        // resource is loaded; in landscape videoWidth stays.
        videoResId = verticalVideo;
    }
}
