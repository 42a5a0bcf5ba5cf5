/*
 * Listens to a notification fade-out and, when it finishes, hides the notification center's views
 * and sets its switching flag. The start, cancel and repeat callbacks do nothing.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.nineoldandroids.animation.Animator;

class NotificationFadeOutListener implements Animator.AnimatorListener {
    final NotificationFadeOutRunnable parent;

    NotificationFadeOutListener(NotificationFadeOutRunnable notificationFadeOutRunnable) {
        this.parent = notificationFadeOutRunnable;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.parent.view.hideAll();
        // Removed so that a reused animator cannot run this hide step a second time.
        animator.removeAllListeners();
        this.parent.view.switching = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
