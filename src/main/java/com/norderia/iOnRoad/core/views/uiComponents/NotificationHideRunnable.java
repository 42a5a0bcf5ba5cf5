/*
 * Hides every notification indicator at once: the plain badge, the description text and the badge
 * with text, then either the test-mode text or the clock and recording timer.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.view.View;

class NotificationHideRunnable implements Runnable {
    final NotificationsCenterView view;

    NotificationHideRunnable(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public void run() {
        // A null view or any other failure is only printed, and the views after the failing call
        // keep their current visibility.
        try {
            this.view.badge.setVisibility(View.INVISIBLE);
            this.view.textDescription.setVisibility(View.INVISIBLE);
            this.view.badgeWithText.setVisibility(View.INVISIBLE);
            // Test mode hides only its own text; otherwise the clock and recording timer are
            // hidden.
            if (this.view.testMode) {
                this.view.testModeText.setVisibility(View.INVISIBLE);
            } else {
                this.view.clock.setVisibility(View.INVISIBLE);
                this.view.recordingTimerLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
