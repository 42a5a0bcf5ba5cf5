package com.norderia.iOnRoad.core.controllers.interfaces;

/**
 * Marks the controllers that the system owns (cameras, battery).
 */
public interface IAdasController {
}
