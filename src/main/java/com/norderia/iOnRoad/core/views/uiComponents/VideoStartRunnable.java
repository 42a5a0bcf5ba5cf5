/*
 * Starts a video view once it is prepared: it waits on waitUntilPrepared, then makes the video
 * visible and starts playback.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

class VideoStartRunnable implements Runnable {
    final AdasVideoView view;

    VideoStartRunnable(AdasVideoView videoView) {
        this.view = videoView;
    }

    @Override
    public void run() {
        // If any step throws, the exception is printed and the remaining steps are skipped.
        try {
            this.view.waitUntilPrepared();
            this.view.videoView.setVisibility(View.VISIBLE);
            this.view.videoView.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
