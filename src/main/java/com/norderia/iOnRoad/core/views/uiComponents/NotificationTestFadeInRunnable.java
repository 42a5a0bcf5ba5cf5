/*
 * Shows testModeText with a 300 ms fade-in when run, reading the field at that point, so a view
 * set after construction is still used and a null one is skipped.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class NotificationTestFadeInRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationTestFadeInRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        if (this.view.testModeText != null) {
            // Made visible first so the fade-in plays on a shown view.
            this.view.testModeText.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.testModeText);
        }
    }
}
