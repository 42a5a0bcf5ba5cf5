/*
 * A Runnable that, when run, resets the settings' max-speed cache and clears the road's speeding
 * flag; it holds only the road, and the reset happens when the task runs, not when it is made.
 */
package com.norderia.iOnRoad.core.controllers;

class MaxSpeedResetTask
    implements Runnable
{

    final IOnRoad road;

    MaxSpeedResetTask(IOnRoad road)
    {
        this.road = road;
    }

    public void run()
    {
        // The cache reset and the clearing of speeding happen under one lock, so other
        // holders of syncLock never see one without the other.
        synchronized (IOnRoad.syncLock)
        {
            road.settings.resetMaxSpeedCache();
            road.speeding = false;
        }
    }
}
