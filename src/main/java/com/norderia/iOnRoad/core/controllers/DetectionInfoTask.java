package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.utilities.Utils;

class DetectionInfoTask
    implements Runnable
{

    final PreviewFrameHandler handler;
    final boolean lanesDetected;
    final boolean carDetected;

    DetectionInfoTask(PreviewFrameHandler handler, boolean lanesDetected, boolean carDetected)
    {
        this.handler = handler;
        this.lanesDetected = lanesDetected;
        this.carDetected = carDetected;
    }

    public void run()
    {
        // carDetected and laneChange are fixed at creation, but every results value is read at run
        // time, so they can come from a later frame. The time to contact is 0 unless the speed
        // is positive.
        handler.getSystem().onDetection(new DetectionInfo(lanesDetected, handler.results.getCarLeft(), handler.results.getCarTop(), handler.results.getCarRight(), handler.results.getCarBottom(), carDetected, handler.results.getCarDistance(), handler.results.getTrackedFrames(), handler.getSystem().getSpeed() > 0.0F ? Utils.timeToContact(handler.results.getCarDistance(), handler.getSystem().getSpeed()) : 0.0F, handler.results.getLaneLeft(), handler.results.getLaneRight(), handler.results.getVanishingX(), handler.results.getLaneBottomY(), handler.getSystem().getSpeed(), handler.settings.getTailgatingAlertTime(), handler.lastSignTime, handler.settings.isMarkerInformation(), handler.settings.isSpeedUnitsKmh()), true);
    }
}
