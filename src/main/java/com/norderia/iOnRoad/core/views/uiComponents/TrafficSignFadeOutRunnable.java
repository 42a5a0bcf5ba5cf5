package com.norderia.iOnRoad.core.views.uiComponents;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.b_2;

class TrafficSignFadeOutRunnable implements Runnable {
    final TrafficSignHideTask task;

    TrafficSignFadeOutRunnable(TrafficSignHideTask trafficSignHideTask) {
        this.task = trafficSignHideTask;
    }

    @Override
    public void run() {
        // The listener hides the image and starts the bar close animation.
        b_2.a(Techniques.FadeOut).a(700L).a(new TrafficSignFadeOutListener(this)).a(this.task.view.signImage);
    }
}
