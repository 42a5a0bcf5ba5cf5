/*
 * Runnable that, when shouldProcessLocation accepts the fix, processes it on IOnRoad with the
 * current monotonic time and the fix's speed, then updates the North America flag.
 */
package com.norderia.iOnRoad.core.controllers;

import android.location.Location;

import com.norderia.iOnRoad.core.utilities.Utils;

class LocationUpdateTask
    implements Runnable
{

    final IOnRoad road;
    final Location location;

    LocationUpdateTask(IOnRoad road, Location location)
    {
        this.road = road;
        this.location = location;
    }

    public void run()
    {
        if(road.shouldProcessLocation(location))
        {
            synchronized (IOnRoad.syncLock)
            {
                // The check is repeated under the shared lock, because its answer may change
                // before the lock is held.
                if(road.shouldProcessLocation(location))
                {
                    road.processLocation(location, Utils.monotonicMillis(), road.getSpeedFromLocation(location));
                    road.setNorthAmerica(road.locationProxy.isNorthAmerica());
                }
            }
        }
    }
}
