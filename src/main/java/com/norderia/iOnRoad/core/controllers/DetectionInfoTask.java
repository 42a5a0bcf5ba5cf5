package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.utilities.Utils;

class DetectionInfoTask
    implements Runnable
{

    final PreviewFrameHandler handler;
    final boolean carDetected;
    final boolean laneChange;

    DetectionInfoTask(PreviewFrameHandler handler, boolean carDetected, boolean laneChange)
    {
        this.handler = handler;
        this.carDetected = carDetected;
        this.laneChange = laneChange;
    }

    public void run()
    {
        // carDetected and laneChange are fixed at creation, but every results value is read at run
        // time, so they can come from a later frame. Speed is 0 unless the focus distance is
        // positive.
        handler.getSystem().onDetection(new DetectionInfo(carDetected, handler.results.getCarLeft(), handler.results.getCarTop(), handler.results.getCarRight(), handler.results.getCarBottom(), laneChange, handler.results.getCarDistance(), handler.results.getCarScore(), handler.getSystem().getFocusDistance() > 0.0F ? Utils.toKmh(handler.results.getCarDistance(), handler.getSystem().getFocusDistance()) : 0.0F, handler.results.getLaneLeft(), handler.results.getLaneRight(), handler.results.getLaneTop(), handler.results.getLaneBottom(), handler.getSystem().getFocusDistance(), handler.settings.getTailgatingAlertTime(), handler.lastSignTime, handler.settings.isMarkerInformation(), handler.settings.isSpeedUnitsKmh()), true);
    }
}
