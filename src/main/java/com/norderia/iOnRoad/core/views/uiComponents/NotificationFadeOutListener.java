package com.norderia.iOnRoad.core.views.uiComponents;

class NotificationFadeOutListener implements com.nineoldandroids.a.b {
    final NotificationFadeOutRunnable parent;

    NotificationFadeOutListener(NotificationFadeOutRunnable notificationFadeOutRunnable) {
        this.parent = notificationFadeOutRunnable;
    }

    @Override
    public void a(com.nineoldandroids.a.a_2 animator) {
    }

    @Override
    public void b(com.nineoldandroids.a.a_2 animator) {
        // onNotificationHidden runs before fadeOutFinished becomes true, so it still sees the
        // earlier value.
        this.parent.view.onNotificationHidden();
        animator.c();
        this.parent.view.fadeOutFinished = true;
    }

    @Override
    public void c(com.nineoldandroids.a.a_2 animator) {
    }
}
