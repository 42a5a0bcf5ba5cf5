/*
 * Sets the clock's text from the model kept here; getMessage is called when the runnable runs, so
 * the text is the model's message at that moment, not at construction.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.NotificationModel;

class NotificationClockTextRunnable implements Runnable {
    final NotificationsCenterView view;
    final NotificationModel model;

    NotificationClockTextRunnable(NotificationsCenterView notificationsCenterView, NotificationModel model) {
        this.view = notificationsCenterView;
        this.model = model;
    }

    @Override
    public void run() {
        // When either the text view or the model is missing, nothing changes.
        if (this.view.clock != null && this.model != null) {
            this.view.clock.setText(this.model.getMessage());
        }
    }
}
