/*
 * Runnable that holds one preview frame's byte array and passes that same array to the handler's
 * processFrame when run.
 */
package com.norderia.iOnRoad.core.controllers;

class PreviewFrameTask
    implements Runnable
{

    final PreviewFrameHandler handler;
    final byte[] data;

    PreviewFrameTask(PreviewFrameHandler handler, byte[] data)
    {
        this.handler = handler;
        this.data = data;
    }

    public void run()
    {
        handler.processFrame(data);
    }
}
