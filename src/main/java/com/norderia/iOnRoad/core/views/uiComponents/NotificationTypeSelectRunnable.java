package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;

class NotificationTypeSelectRunnable implements Runnable {
    final NotificationsCenterView view;
    final ENotificationTypes type;

    NotificationTypeSelectRunnable(NotificationsCenterView notificationsCenterView, ENotificationTypes types) {
        this.view = notificationsCenterView;
        this.type = types;
    }

    @Override
    public void run() {
        // Passes the stored type to selectNotificationType.
        this.view.selectTypeNow(this.type);
    }
}
