package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;

class NoGpsAlertTask implements Runnable
{
    final ArAdasActivity activity;

    NoGpsAlertTask(ArAdasActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // GPS is back: hideType dismisses the no-GPS notice in the notifications center of the
        // host activity.
        NotificationsCenterView.getInstance(activity.hostActivity, activity.isTestMode()).hideType(ENotificationTypes.NoGPSAlert);
    }
}
