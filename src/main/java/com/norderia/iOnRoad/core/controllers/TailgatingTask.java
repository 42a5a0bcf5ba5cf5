/*
 * A Runnable that, when run, passes the settings' current tailgating alert time to the handler's
 * system through onTailgating.
 */
package com.norderia.iOnRoad.core.controllers;

class TailgatingTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    TailgatingTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // The tailgating alert time, read at run time, is passed to setSpeed.
        handler.getSystem().onTailgating(handler.settings.getTailgatingAlertTime());
    }
}
