package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;

class NotificationTypeShowRunnable implements Runnable {
    final NotificationsCenterView view;
    final ENotificationTypes type;


    NotificationTypeShowRunnable(NotificationsCenterView notificationsCenterView, ENotificationTypes types) {
        this.view = notificationsCenterView;
        this.type = types;
    }

    @Override
    public void run() {
        // Passes the stored type to processNotificationType.
        this.view.showTypeNow(this.type);
    }
}
