package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsLayoutRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsLayoutRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        if (!this.view.isCompactMode) {
            this.view.layoutFullMode();
        } else {
            this.view.layoutCompactMode();
        }
        // applyLayout runs after either mode's layout.
        this.view.applyLayout();
    }
}
