/*
 * Sets the plain badge's image from the model type's drawable, then starts the view's no-GPS
 * animation for the same model. Both steps are skipped when the badge is null.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.NotificationModel;

class NotificationImageRunnable implements Runnable {
    final NotificationsCenterView view;
    final NotificationModel model;

    NotificationImageRunnable(NotificationsCenterView notificationsCenterView, NotificationModel model) {
        this.view = notificationsCenterView;
        this.model = model;
    }

    @Override
    public void run() {
        if (this.view.badge != null) {
            this.view.badge.setImageResource(this.model.getType().GetDrawableId());
            this.view.startNoGpsAnimation(this.model);
        }
    }
}
