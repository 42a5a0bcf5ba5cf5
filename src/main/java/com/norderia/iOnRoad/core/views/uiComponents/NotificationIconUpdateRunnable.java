/*
 * Copies one notification model onto the badge-with-text view and its description. The image comes
 * from the model type's drawable id and the text from the model's message.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.NotificationModel;

class NotificationIconUpdateRunnable implements Runnable {
    final NotificationsCenterView view;
    final NotificationModel model;

    NotificationIconUpdateRunnable(NotificationsCenterView notificationsCenterView, NotificationModel model) {
        this.view = notificationsCenterView;
        this.model = model;
    }

    @Override
    public void run() {
        if (hasValidData()) {
            this.view.badgeWithText.setImageDrawable(this.view.getActivity().getResources().getDrawable(this.model.getType().GetDrawableId()));
            this.view.textDescription.setText(this.model.getMessage());
        }
    }

    /**
     * All four must be non-null; if any is missing, run leaves both views unchanged rather than
     * throwing.
     */
    private boolean hasValidData() {
        return this.view.badgeWithText != null &&
                this.view.textDescription != null &&
                this.model != null &&
                this.model.getType() != null;
    }
}
