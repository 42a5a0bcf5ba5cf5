/*
 * Orders notification models by their priority's GetValue, with the highest value first.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import com.norderia.iOnRoad.core.models.NotificationModel;

import java.util.Comparator;

class NotificationPriorityComparator implements Comparator {
    final NotificationsCenterView view;

    NotificationPriorityComparator(NotificationsCenterView notificationsCenterView) {
        this.view = notificationsCenterView;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByValue((NotificationModel) obj1, (NotificationModel) obj2);
    }

    public int compareByValue(NotificationModel model1, NotificationModel model2) {
        // With values 5 and 2, 5 <= 2 is false, so -1 puts 5 first; with 2 and 5, or with equal
        // values, the result is 1.
        return model1.getPriority().GetValue() <= model2.getPriority().GetValue() ? 1 : -1;
    }
}
