package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

import java.util.TimerTask;

class TrafficSignShowTask extends TimerTask {
    final TrafficSignView view;
    final ETrafficSigns signs;
    final long delay;
    final boolean isUpgrade;

    TrafficSignShowTask(TrafficSignView trafficSignView,
                        ETrafficSigns signs,
                        long delay,
                        boolean isUpgrade) {
        this.view = trafficSignView;
        this.signs = signs;
        this.delay = delay;
        this.isUpgrade = isUpgrade;
    }

    @Override
    public void run() {
        // Runs on the Timer thread; delay is the later hide delay, not a start delay, and is
        // passed on unchanged.
        this.view.showOnUiThread(signs, delay, isUpgrade);
    }
}
