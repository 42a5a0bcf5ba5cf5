/*
 * Timer task that asks the notification center to show the weather each time it fires. It runs on
 * the Timer's thread rather than the UI thread.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import java.util.TimerTask;

class NotificationsCenterTimerTask extends TimerTask {
    final NotificationsCenterView view;

    NotificationsCenterTimerTask(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        this.view.showWeather();
    }
}
