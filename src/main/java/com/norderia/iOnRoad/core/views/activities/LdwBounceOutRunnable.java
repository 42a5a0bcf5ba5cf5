/*
 * Runs on the UI thread to end a lane departure warning: it animates the warning image out, clears
 * the lane view's left warning state, dismisses both LDW notices and lifts the detection pause.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.BounceOutAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;

class LdwBounceOutRunnable implements Runnable
{
    final BounceOutTask task;

    LdwBounceOutRunnable(BounceOutTask task)
    {
        this.task = task;
    }

    public void run()
    {
        // The 600 ms bounce-out hides the image only when BounceOutEndListener sees it end; the
        // rest of run() goes on without waiting for it.
        YoYo.with(new BounceOutAnimator()).duration(600).interpolate(new AccelerateDecelerateInterpolator()).withListener(new BounceOutEndListener(this)).playOn(task.activity.laneWarningImage);
        task.activity.laneView.deactivateLeftWarning();
        NotificationsCenterView.getInstance(task.activity.hostActivity, task.activity.isTestMode()).hideType(ENotificationTypes.LeftLDWAlert);
        NotificationsCenterView.getInstance(task.activity.hostActivity, task.activity.isTestMode()).hideType(ENotificationTypes.RightLDWAlert);
        // Stamps lastLdwAlertTime with Utils.monotonicMillis at dismissal, then clears
        // detectionPaused.
        task.activity.lastLdwAlertTime = Utils.monotonicMillis();
        task.activity.detectionPaused = false;
    }
}
