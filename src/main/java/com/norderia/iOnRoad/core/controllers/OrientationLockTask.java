/*
 * Timer task that sets the requested orientation back to sensor-driven on the owner activity and,
 * when one is set, on the current activity too. The owner activity must not be null.
 */
package com.norderia.iOnRoad.core.controllers;

import android.content.pm.ActivityInfo;

import java.util.TimerTask;

class OrientationLockTask extends TimerTask
{

    final SettingsManager settingsManager;

    OrientationLockTask(SettingsManager settingsManager)
    {
        super();
        this.settingsManager = settingsManager;
    }

    public void run()
    {
        if(settingsManager.currentActivity != null)
        {
            settingsManager.currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        settingsManager.ownerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
