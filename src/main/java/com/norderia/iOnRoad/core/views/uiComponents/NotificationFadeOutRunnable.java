/*
 * Fades a given notification view out over 300 ms and hands the end of that fade to
 * NotificationFadeOutListener, which then hides the notification center's views. A null target
 * does nothing.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class NotificationFadeOutRunnable implements Runnable {
    final NotificationsCenterView view;
    final View target;

    NotificationFadeOutRunnable(NotificationsCenterView notificationsCenterView, View view) {
        this.view = notificationsCenterView;
        this.target = view;
    }

    @Override
    public void run() {
        if (this.target != null) {
            // The badge fades with its text; only the target's fade has a listener, so it
            // fires once.
            if (this.target.equals(this.view.textDescription)) {
                YoYo.with(Techniques.FadeOut).duration(300L).playOn(this.view.badgeWithText);
            }
            // The listener reaches the center view through this runnable's view field.
            YoYo.with(Techniques.FadeOut).duration(300L).withListener(new NotificationFadeOutListener(this)).playOn(this.target);
        }
    }
}
