package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.interfaces.IAdasVideoViewListener;
import com.splunk.mint.Mint;

/**
 * A helper class for playing videos via asynchronous methods.
 */
public class AdasVideoView
    implements android.media.MediaPlayer.OnCompletionListener,
               android.media.MediaPlayer.OnPreparedListener
{
    protected Activity activity;
    protected VideoView videoView;
    protected IAdasVideoViewListener listener;

    protected volatile boolean prepared;
    protected boolean looping;
    protected int videoResId;
    protected int viewId;
    protected boolean initializing;

    /**
     * Initializes a new instance.
     *
     * @param activity The host Activity.
     * @param listener The listener for events pertaining to this instance.
     * @param viewId The VideoView identifier.
     * @param videoResId The associated video resource identifier.
     * @param looping If set to true, the video will loop.
     */
    public AdasVideoView(Activity activity, IAdasVideoViewListener listener, int viewId, int videoResId, boolean looping)
    {
        this.activity = activity;
        this.listener = listener;
        this.viewId = viewId;
        this.videoResId = videoResId;
        this.looping = looping;

        // init calls overridable methods, so a subclass's onLayoutReady runs before the subclass
        // constructor body.
        this.init();
    }

    public boolean isInitializing()
    {
        return initializing;
    }

    //
    // Interfaces
    //

    @Override
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        mediaPlayer.setLooping(looping);
        // Written by the media callback and read by the spin loop in waitUntilPrepared.
        prepared = true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        // The listener is used without a null check, so it must be non-null.
        listener.onVideoCompleted();
    }

    //
    // Methods
    //

    /**
     * Starts a new thread running a VideoStartRunnable for this instance.
     */
    public void awaitPreparedAsync()
    {
        new Thread(new VideoStartRunnable(this)).start();
    }

    /**
     * Initializes this instance.
     */
    protected void init()
    {
        setupVideoView();
        setVideoSource();
    }

    /**
     * Initializes the VideoView.
     */
    protected void setupVideoView()
    {
        this.initializing = true;
        try
        {
            this.videoView = (VideoView) activity.findViewById(this.viewId);
            // Cleared before the listeners are attached, so only a new onPrepared sets it again.
            this.prepared = false;
            this.videoView.setOnPreparedListener(this);
            this.videoView.setOnCompletionListener(this);
        }
        catch (Exception ex)
        {
            // Failures are logged and not rethrown; adjustLayout still runs afterwards.
            ex.printStackTrace();
            Mint.logException(ex);
        }

        adjustLayout();
    }

    /**
     * Adjusts the layout of the VideoView to the orientation.
     */
    protected void adjustLayout()
    {
        // Only in portrait are initializing cleared and onLayoutReady called; in landscape
        // initializing stays true.
        if (Utils.isPortrait(activity))
        {
            ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
            videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoView.setLayoutParams(videoParams);

            this.initializing = false;
            onLayoutReady();
        }
    }

    protected void onLayoutReady()
    {

    }

    /**
     * Sets the resource ID for the video to be played.
     */
    private void setVideoSource()
    {
        try
        {
            String path = "android.resource://" + activity.getPackageName() + "/" + this.videoResId;
            this.videoView.setVideoURI(Uri.parse(path));
            this.videoView.requestFocus();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Mint.logException(ex);
        }
    }

    /**
     * Busy-waits until the video has been prepared.
     */
    final void waitUntilPrepared()
    {
        // Blocks the calling thread until onPrepared sets prepared; it never returns if
        // preparation never completes.
        while (!prepared)
        {
            // Tight loop
        }
    }
}
