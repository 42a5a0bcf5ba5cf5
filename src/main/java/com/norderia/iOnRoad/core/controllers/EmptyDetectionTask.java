/*
 * Reports an empty detection to the system: every flag, box and measurement is zero or false, only
 * the handler's last sign time is carried over, and false is passed as the second argument.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.models.data.DetectionInfo;

class EmptyDetectionTask
    implements Runnable
{

    final PreviewFrameHandler handler;

    EmptyDetectionTask(PreviewFrameHandler handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        DetectionInfo detectionInfo = new DetectionInfo(false, 0, 0, 0, 0, false, 0.0F, 0, 0.0F, 0, 0, 0, 0, 0.0F, 0.0F, handler.lastSignTime, true, true);
        handler.getSystem().onDetection(detectionInfo, false);
    }
}
