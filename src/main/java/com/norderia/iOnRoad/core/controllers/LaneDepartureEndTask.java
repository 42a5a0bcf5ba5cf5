/*
 * A Runnable that, when run, tells the handler's system that a lane departure has ended; the
 * handler is its only state.
 */
package com.norderia.iOnRoad.core.controllers;

class LaneDepartureEndTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    LaneDepartureEndTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // Running it calls onLaneDepartureEnd on the road.
        handler.getSystem().onLaneDepartureEnd();
    }
}
