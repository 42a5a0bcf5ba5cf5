/*
 * Lets a showPending call on the notifications view be posted as a Runnable; it adds nothing of
 * its own.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsBatteryRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsBatteryRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Calls showPending on the view when run.
        this.view.showPending();
    }
}
