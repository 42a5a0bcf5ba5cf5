/*
 * A Runnable that, when run, tells the handler's system that a collision warning has ended; the
 * handler is its only state.
 */
package com.norderia.iOnRoad.core.controllers;

class CollisionWarningEndTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    CollisionWarningEndTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // Running it calls onCollisionWarningEnd on the road.
        handler.getSystem().onCollisionWarningEnd();
    }
}
