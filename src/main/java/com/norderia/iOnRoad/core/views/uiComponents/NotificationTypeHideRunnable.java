/*
 * Defers hiding one notification type: the type is fixed at construction, and hideTypeNow is
 * called on the view only when the runnable runs.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;

class NotificationTypeHideRunnable implements Runnable {
    final NotificationsCenterView view;
    final ENotificationTypes type;


    NotificationTypeHideRunnable(NotificationsCenterView notificationsCenterView, ENotificationTypes type) {
        this.view = notificationsCenterView;
        this.type = type;
    }

    @Override
    public void run() {
        // Passes the stored type to hideTypeNow.
        this.view.hideTypeNow(this.type);
    }
}
