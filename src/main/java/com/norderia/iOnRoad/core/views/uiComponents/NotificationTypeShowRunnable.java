/*
 * Holds a notification type fixed at construction, so the call to the view's showTypeNow can be
 * built now and run later by whatever executes this Runnable.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;

class NotificationTypeShowRunnable implements Runnable {
    final NotificationsCenterView view;
    final ENotificationTypes type;

    NotificationTypeShowRunnable(NotificationsCenterView notificationsCenterView, ENotificationTypes type) {
        this.view = notificationsCenterView;
        this.type = type;
    }

    @Override
    public void run() {
        // Passes the stored type to showTypeNow.
        this.view.showTypeNow(this.type);
    }
}
