/*
 * Carries a sign, its show time and its upgrade flag from the Timer thread to the UI thread, where
 * displayWithDelay shows the sign.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

class TrafficSignShowRunnable implements Runnable {
    final TrafficSignView view;
    final ETrafficSigns sign;
    final long showTime;
    final boolean upgradeSign;

    TrafficSignShowRunnable(TrafficSignView trafficSignView,
                            ETrafficSigns sign,
                            long showTime,
                            boolean upgradeSign) {
        this.view = trafficSignView;
        this.sign = sign;
        this.showTime = showTime;
        // A true upgradeSign keeps the real sign image; false counts toward the upgrade-image swap
        // in updateSignImage.
        this.upgradeSign = upgradeSign;
    }

    @Override
    public void run() {
        // Runs on the UI thread; showTime becomes hideDelay.
        this.view.displayWithDelay(this.sign, this.showTime, this.upgradeSign);
    }
}
