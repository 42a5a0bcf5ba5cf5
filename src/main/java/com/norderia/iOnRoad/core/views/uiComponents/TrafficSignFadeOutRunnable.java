/*
 * Fades the sign image out over 700 ms on the UI thread. TrafficSignFadeOutListener then hides the
 * image and closes the bar.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class TrafficSignFadeOutRunnable implements Runnable {
    final TrafficSignHideTask task;

    TrafficSignFadeOutRunnable(TrafficSignHideTask trafficSignHideTask) {
        this.task = trafficSignHideTask;
    }

    @Override
    public void run() {
        YoYo.with(Techniques.FadeOut).duration(700L).withListener(new TrafficSignFadeOutListener(this)).playOn(this.task.view.signImage);
    }
}
