package com.norderia.iOnRoad.core.controllers;

class ControllerResumeTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    ControllerResumeTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // Running it calls releaseResources on the road.
        handler.getSystem().releaseResources();
    }
}
