/*
 * Timer task that calls onGpsIdle with the elapsed milliseconds on every run where more than 25
 * seconds have passed since the last speed update, unless GPS is marked absent.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.utilities.Utils;

import java.util.TimerTask;

class IdleCheckTask extends TimerTask
{

    final IOnRoad road;

    IdleCheckTask(IOnRoad road)
    {
        super();
        this.road = road;
    }

    public void run()
    {
        long idleMillis = Utils.monotonicMillis() - road.lastSpeedTime;
        if(idleMillis > 25000L && !road.noGps)
        {
            road.onGpsIdle(idleMillis);
        }
    }
}
