/*
 * Ends a traffic sign's fade-out: once the fade finishes, the sign image is made invisible and the
 * bar close animation starts. The other animator callbacks do nothing.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;
import com.nineoldandroids.animation.Animator;

class TrafficSignFadeOutListener implements Animator.AnimatorListener {
    final TrafficSignFadeOutRunnable parent;

    TrafficSignFadeOutListener(TrafficSignFadeOutRunnable trafficSignFadeOutRunnable) {
        this.parent = trafficSignFadeOutRunnable;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Listeners are dropped first so the animator cannot repeat this step if it is reused.
        animator.removeAllListeners();
        this.parent.task.view.signImage.setVisibility(View.INVISIBLE);
        this.parent.task.view.startCloseAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
