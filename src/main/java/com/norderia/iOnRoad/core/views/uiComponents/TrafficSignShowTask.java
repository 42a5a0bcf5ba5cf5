/*
 * Timer task scheduled 750 ms after the bar starts opening. It carries the sign, show time and
 * upgrade flag so the sign appears once the bar is open.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

import java.util.TimerTask;

class TrafficSignShowTask extends TimerTask {
    final TrafficSignView view;
    final ETrafficSigns sign;
    final long showTime;
    final boolean upgradeSign;

    TrafficSignShowTask(TrafficSignView trafficSignView,
                        ETrafficSigns sign,
                        long showTime,
                        boolean upgradeSign) {
        this.view = trafficSignView;
        this.sign = sign;
        this.showTime = showTime;
        this.upgradeSign = upgradeSign;
    }

    /**
     * Views can't be touched from here, so the call goes through showOnUiThread rather than
     * straight to displayWithDelay.
     */
    @Override
    public void run() {
        // Runs on the Timer thread; showTime is the later hide delay, passed on unchanged.
        this.view.showOnUiThread(sign, showTime, upgradeSign);
    }
}
