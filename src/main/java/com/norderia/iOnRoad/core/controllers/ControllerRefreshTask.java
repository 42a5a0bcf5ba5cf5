package com.norderia.iOnRoad.core.controllers;

class ControllerRefreshTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    ControllerRefreshTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // The tailgating alert time, read at run time, is passed to setSpeed.
        handler.getSystem().setSpeed(handler.settings.getTailgatingAlertTime());
    }
}
