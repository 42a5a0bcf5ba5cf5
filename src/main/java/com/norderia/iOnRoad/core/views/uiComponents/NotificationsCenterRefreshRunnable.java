/*
 * Wraps the notification center's update call in a Runnable so it can be posted or scheduled. The
 * view reference is its only state.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsCenterRefreshRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsCenterRefreshRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Calls update on the view when run.
        this.view.update();
    }
}
