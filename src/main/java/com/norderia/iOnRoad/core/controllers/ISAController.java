/*
 * AdasController subclass adding nothing; its protected constructor passes null upward.
 */
package com.norderia.iOnRoad.core.controllers;

public class ISAController extends AdasController {

    protected ISAController() {
        super(null);
    }
}
