/*
 * Reveals the recording timer: the text fades in over 300 ms while the image and the chronometer
 * flash for 2000 ms, all started together.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class NotificationRecordingFadeInRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationRecordingFadeInRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Only the layout is checked; videoRecordingText, recordingImage and recordingChronometer
        // go to playOn unchecked, so they must be set whenever the layout is.
        if (this.view.recordingTimerLayout != null) {
            // The layout is made visible first so the fade-in and both flashes play on a shown
            // view.
            this.view.recordingTimerLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.videoRecordingText);
            YoYo.with(Techniques.Flash).duration(2000L).playOn(this.view.recordingImage);
            YoYo.with(Techniques.Flash).duration(2000L).playOn(this.view.recordingChronometer);
        }
    }
}
