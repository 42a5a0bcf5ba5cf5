/*
 * A Runnable that, when run, reports a lane departure to the handler's system, passing true for
 * the right argument only when the results' lane departure value is positive.
 */
package com.norderia.iOnRoad.core.controllers;

class LaneDepartureTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    LaneDepartureTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // The car count is read when the task runs, not when it was created.
        handler.getSystem().onLaneDeparture(handler.results.getLaneDeparture() > 0);
    }
}
