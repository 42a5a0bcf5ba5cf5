/*
 * Timer task that, when it fires, dismisses the tailgating notice from the notifications center
 * that getInstance returns for the host activity and its test-mode flag.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;

import java.util.TimerTask;

class TailgatingAlertTask extends TimerTask
{
    final ArAdasActivity activity;

    TailgatingAlertTask(ArAdasActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        NotificationsCenterView.getInstance(activity.hostActivity, activity.isTestMode()).hideType(ENotificationTypes.TailgatingAlert);
    }
}
