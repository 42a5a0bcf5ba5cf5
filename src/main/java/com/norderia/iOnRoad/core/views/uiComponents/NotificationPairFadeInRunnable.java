/*
 * Makes the description text and the badge with text visible and fades both in together over 300
 * ms, so they appear as one pair.
 */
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
        if (this.view.textDescription != null && this.view.badgeWithText != null) {
            // Both views are checked first, so neither appears alone. Visibility is set before the
            // fade because the fade only changes alpha.
            this.view.textDescription.setVisibility(View.VISIBLE);
            this.view.badgeWithText.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.textDescription);
            YoYo.with(Techniques.FadeIn).duration(300L).playOn(this.view.badgeWithText);
        }
    }
}
