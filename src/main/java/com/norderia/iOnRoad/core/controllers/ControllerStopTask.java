package com.norderia.iOnRoad.core.controllers;

class ControllerStopTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    ControllerStopTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // Running it calls resumeDetection on the road.
        handler.getSystem().resumeDetection();
    }
}
