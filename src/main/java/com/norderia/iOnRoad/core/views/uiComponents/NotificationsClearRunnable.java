/*
 * Wraps the notification center's hideCurrent call in a Runnable, keeping only the view reference,
 * so that clearing the current notification can be deferred.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsClearRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsClearRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Calls hideCurrent on the view when run.
        this.view.hideCurrent();
    }
}
