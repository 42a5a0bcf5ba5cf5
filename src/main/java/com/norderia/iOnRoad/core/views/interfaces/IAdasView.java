package com.norderia.iOnRoad.core.views.interfaces;

/**
 * Base interface for ADAS views.
 */
public interface IAdasView
{
}
