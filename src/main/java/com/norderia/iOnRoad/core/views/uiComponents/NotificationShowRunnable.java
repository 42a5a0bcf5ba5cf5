package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.b_2;

class NotificationShowRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationShowRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        if (this.view.expandedLayout != null) {
            // The layout is made visible first so the fade-in and both flashes play on a shown
            // view.
            this.view.expandedLayout.setVisibility(View.VISIBLE);
            b_2.a(Techniques.FadeIn).a(300L).a(this.view.expandedContent);
            b_2.a(Techniques.Flash).a(2000L).a(this.view.firstFlashView);
            b_2.a(Techniques.Flash).a(2000L).a(this.view.secondFlashView);
        }
    }
}
