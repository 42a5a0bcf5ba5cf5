/*
 * Looks up the notification center's views for its mode, using the test views when testMode is set
 * and the main views otherwise, then wires click handling on them.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsLayoutRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsLayoutRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        if (!this.view.testMode) {
            this.view.findMainViews();
        } else {
            this.view.findTestViews();
        }
        // bindClick runs after either mode's layout.
        this.view.bindClick();
    }
}
