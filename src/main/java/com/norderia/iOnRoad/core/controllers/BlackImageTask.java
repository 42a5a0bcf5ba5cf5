/*
 * A Runnable that, when run, hands the black flag fixed at construction to the system reached
 * through the handler.
 */
package com.norderia.iOnRoad.core.controllers;

class BlackImageTask
    implements Runnable
{

    final PreviewFrameHandler handler;
    final boolean black;

    BlackImageTask(PreviewFrameHandler handler, boolean black)
    {
        this.handler = handler;
        this.black = black;
    }

    public void run()
    {
        // Passes black unchanged to onBlackImage.
        handler.getSystem().onBlackImage(black);
    }
}
