package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.b_2;

class NotificationTextFadeInRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationTextFadeInRunnable(NotificationsCenterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.messageText != null) {
            // Made visible first so the fade-in plays on a shown view.
            this.view.messageText.setVisibility(View.VISIBLE);
            b_2.a(Techniques.FadeIn).a(300L).a(this.view.messageText);
        }
    }
}
