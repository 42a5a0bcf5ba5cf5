package com.norderia.iOnRoad.core.views.interfaces;

/**
 * Base video view listener.
 */
public interface IAdasVideoViewListener
{
    // Called when video completed playing.
    void onVideoCompleted();
}
