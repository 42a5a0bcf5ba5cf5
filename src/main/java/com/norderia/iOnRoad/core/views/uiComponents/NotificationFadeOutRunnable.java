package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.b_2;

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
            // The pending icon fades with its text; only the target's fade has a listener, so
            // onNotificationHidden fires once.
            if (this.target.equals(this.view.pendingText)) {
                b_2.a(Techniques.FadeOut).a(300L).a(this.view.pendingIcon);
            }
            b_2.a(Techniques.FadeOut).a(300L).a(new NotificationFadeOutListener(this)).a(this.target);
        }
    }
}
