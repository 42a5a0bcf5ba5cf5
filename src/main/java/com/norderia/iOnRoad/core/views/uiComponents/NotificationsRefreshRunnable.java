package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsRefreshRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsRefreshRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Calls refreshNotifications on the view when run.
        this.view.showPending();
    }
}
