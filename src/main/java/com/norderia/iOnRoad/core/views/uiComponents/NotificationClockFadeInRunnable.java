/*
 * Shows the view's clock with a 300 ms fade-in when run; the clock field is read at run time, so
 * if it is null by then the runnable does nothing.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class NotificationClockFadeInRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationClockFadeInRunnable(NotificationsCenterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.clock != null) {
            // Made visible first so the fade-in plays on a shown view.
            this.view.clock.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.clock);
        }
    }
}
