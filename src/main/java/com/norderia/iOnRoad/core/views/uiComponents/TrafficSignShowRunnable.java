package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

class TrafficSignShowRunnable implements Runnable {
    final TrafficSignView view;
    final ETrafficSigns signs;
    final long delay;
    final boolean isUpgrade;

    TrafficSignShowRunnable(TrafficSignView trafficSignView,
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
        // Runs on the UI thread; delay becomes hideDelay and isUpgrade selects the upgrade image.
        this.view.displayWithDelay(this.signs, this.delay, this.isUpgrade);
    }
}
