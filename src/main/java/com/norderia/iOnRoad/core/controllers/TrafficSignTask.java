/*
 * Runnable that, under the handler's static lock, records the sign array and index on the handler,
 * then reports the sign to the system with 0 and false. Code that also holds that lock sees both
 * steps together.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

class TrafficSignTask
    implements Runnable
{

    final PreviewFrameHandler handler;
    final int index;
    final ETrafficSigns sign;
    final ETrafficSigns[] signs;

    TrafficSignTask(PreviewFrameHandler handler, ETrafficSigns[] signs, int index, ETrafficSigns sign)
    {
        this.handler = handler;
        this.signs = signs;
        this.index = index;
        this.sign = sign;
    }

    public void run()
    {
        synchronized (PreviewFrameHandler.lock)
        {
            handler.recordTrafficSign(signs, index);
            handler.getSystem().onTrafficSign(sign, 0L, false);
        }
    }
}
