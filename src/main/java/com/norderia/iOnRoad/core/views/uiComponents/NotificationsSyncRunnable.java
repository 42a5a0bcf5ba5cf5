/*
 * Runs refreshAll and then activate under the shared static LOCK, so other code synchronized on
 * that lock cannot run between the two calls.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationsSyncRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationsSyncRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        synchronized (NotificationsCenterView.LOCK) {
            this.view.refreshAll();
            this.view.activate();
        }
    }
}
