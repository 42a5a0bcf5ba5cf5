/*
 * A Runnable that, when run, raises a collision warning on the handler's system, with no arguments
 * and no state but the handler.
 */
package com.norderia.iOnRoad.core.controllers;

class CollisionWarningTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    CollisionWarningTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // Running it calls onCollisionWarning on the road.
        handler.getSystem().onCollisionWarning();
    }
}
