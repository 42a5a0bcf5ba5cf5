package com.norderia.iOnRoad.core.views.uiComponents;

class StopNotificationAnimationRunnable implements Runnable {
    final NotificationsCenterView view;

    StopNotificationAnimationRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        try {
            // If noGpsAnimation is already null, stop throws, the exception is printed, and the
            // icon's animation is not cleared.
            this.view.noGpsAnimation.stop();
            this.view.badge.clearAnimation();
            this.view.noGpsAnimation = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
