/*
 * When the timer fires, plays the speeding sound through the client's sound controller. It runs on
 * the Timer's thread and changes no view.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import java.util.TimerTask;

class SpeedometerRefreshTask extends TimerTask {
    final SpeedometerView view;

    SpeedometerRefreshTask(SpeedometerView speedometerView) {
        this.view = speedometerView;
    }

    @Override
    public void run() {
        this.view.getAdasClient().getSoundController().playSpeeding();
    }
}
