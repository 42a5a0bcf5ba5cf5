package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class NotificationPairFadeInRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationPairFadeInRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // Both views must exist; neither is shown alone.
        if (this.view.pendingText != null && this.view.pendingIcon != null) {
            this.view.pendingText.setVisibility(View.VISIBLE);
            this.view.pendingIcon.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.pendingText);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.pendingIcon);
        }
    }
}
