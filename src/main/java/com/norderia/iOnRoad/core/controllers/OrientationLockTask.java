package com.norderia.iOnRoad.core.controllers;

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
        // The settings screen may be absent, but the main activity must not be.
        if(settingsManager.currentActivity != null)
        {
            // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR.
            settingsManager.currentActivity.setRequestedOrientation(4);
        }
        settingsManager.ownerActivity.setRequestedOrientation(4);
    }
}
