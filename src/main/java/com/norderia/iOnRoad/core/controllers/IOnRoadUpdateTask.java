/*
 * Runnable that only calls checkPermissions on the given IOnRoad instance.
 */
package com.norderia.iOnRoad.core.controllers;

class IOnRoadUpdateTask
    implements Runnable
{

    final IOnRoad road;

    IOnRoadUpdateTask(IOnRoad road)
    {
        this.road = road;
    }

    public void run()
    {
        road.checkPermissions();
    }
}
