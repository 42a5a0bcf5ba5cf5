/*
 * Wraps the notification center's per-tick work in a Runnable so that a handler or timer can drive
 * it. The view is its only state.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsUpdateRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsUpdateRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Calls onTick on the view when run.
        this.view.onTick();
    }
}
