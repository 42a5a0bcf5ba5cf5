package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

class TrafficSignFadeOutListener implements com.nineoldandroids.a.b {
    final TrafficSignFadeOutRunnable parent;

    TrafficSignFadeOutListener(TrafficSignFadeOutRunnable trafficSignFadeOutRunnable) {
        this.parent = trafficSignFadeOutRunnable;
    }

    @Override
    public void a(com.nineoldandroids.a.a_2 animator) {
    }

    @Override
    public void b(com.nineoldandroids.a.a_2 animator) {
        animator.c();
        // Made invisible before the close starts, so the next sign counts as hidden and opens the
        // bar again.
        this.parent.task.view.signImage.setVisibility(View.INVISIBLE);
        this.parent.task.view.startCloseAnimation();
    }

    @Override
    public void c(com.nineoldandroids.a.a_2 animator) {
    }
}
