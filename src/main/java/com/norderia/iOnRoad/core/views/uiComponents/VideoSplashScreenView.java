/*
 * Splash-screen video view bound to one layout id and two raw clips. The base class receives the
 * horizontal clip at construction.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.views.interfaces.IAdasVideoViewListener;

public class VideoSplashScreenView extends AdasVideoView {

    private static  final  int videoViewId = R.id.VideoView,
                               horizontalVideo = R.raw.splash_screen_video_h,
                               verticalVideo = R.raw.splash_screen_video_v;

    public VideoSplashScreenView(Activity activity, IAdasVideoViewListener videoListener) {
        super(activity, videoListener, videoViewId, horizontalVideo, false);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // Set after the base handling, so any later read of videoResId gets the vertical clip
        // instead of the horizontal one.
        this.videoResId = verticalVideo;
    }
}
