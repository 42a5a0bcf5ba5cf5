package com.norderia.iOnRoad.core.controllers;

class ControllerStartTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    ControllerStartTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // Running it calls pauseDetection on the road.
        handler.getSystem().pauseDetection();
    }
}
