/*
 * Timer task that, when a sign's show time ends, moves the fade-out onto the UI thread with
 * runOnUiThread, since the Timer thread must not touch views.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import java.util.TimerTask;

class TrafficSignHideTask extends TimerTask {
    final TrafficSignView view;

    TrafficSignHideTask(TrafficSignView trafficSignView) {
        this.view = trafficSignView;
    }

    @Override
    public void run() {
        this.view.getActivity().runOnUiThread(new TrafficSignFadeOutRunnable(this));
    }
}
