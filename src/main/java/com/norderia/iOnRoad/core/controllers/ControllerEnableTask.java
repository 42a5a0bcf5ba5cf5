package com.norderia.iOnRoad.core.controllers;

class ControllerEnableTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    ControllerEnableTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // The car count is read when the task runs, not when it was created.
        handler.getSystem().setRecording(handler.results.getCarCount() > 0);
    }
}
