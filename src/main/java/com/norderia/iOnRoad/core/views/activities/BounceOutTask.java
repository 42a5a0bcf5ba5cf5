/*
 * Timer task that, when it fires, hands the lane-warning bounce-out to the activity's UI thread.
 */
package com.norderia.iOnRoad.core.views.activities;

import java.util.TimerTask;

class BounceOutTask extends TimerTask
{
    final ArAdasActivity activity;

    BounceOutTask(ArAdasActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.runOnUiThread(new LdwBounceOutRunnable(this));
    }
}
