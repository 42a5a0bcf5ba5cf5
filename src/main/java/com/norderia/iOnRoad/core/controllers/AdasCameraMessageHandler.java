/*
 * Handler callback that, for one message code and only while the controller has a camera, clears
 * the controller's timestamp and queues its callback buffer again, reporting the message as
 * handled.
 */
package com.norderia.iOnRoad.core.controllers;

import android.os.Handler;
import android.os.Message;

class AdasCameraMessageHandler implements Handler.Callback
{

    final AdasCameraController controller;

    AdasCameraMessageHandler(AdasCameraController controller)
    {
        this.controller = controller;
    }

    public boolean handleMessage(Message message)
    {
        boolean handled = false;
        if(message.what == 58674 && controller.camera != null)
        {
            controller.timestamp = 0L;
            controller.queueCallbackBuffer();
            handled = true;
        }
        return handled;
    }
}
