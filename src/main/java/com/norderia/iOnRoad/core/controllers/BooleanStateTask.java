package com.norderia.iOnRoad.core.controllers;

class BooleanStateTask
    implements Runnable
{

    final PreviewFrameHandler handler;
    final boolean enabled;

    BooleanStateTask(PreviewFrameHandler handler, boolean enabled)
    {
        this.handler = handler;
        this.enabled = enabled;
    }

    public void run()
    {
        // Passes enabled unchanged to setMuted.
        handler.getSystem().setMuted(enabled);
    }
}
