/*
 * When the timer fires, hides the type of the notification pending at that moment, not at
 * scheduling time. With none pending, it does nothing.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import java.util.TimerTask;

class NotificationTimerTask extends TimerTask {
    final NotificationsCenterView view;

    NotificationTimerTask(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        if (this.view.pending != null) {
            this.view.hideTypeNow(this.view.pending.getType());
        }
    }
}
