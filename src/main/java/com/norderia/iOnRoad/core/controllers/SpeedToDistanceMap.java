/*
 * A fixed raw HashMap of ten integer pairs filled by the constructor; values rise from 50 to 140
 * in steps of 10, and lookups need Integer keys because put autoboxes the ints.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.HashMap;

final class SpeedToDistanceMap extends HashMap
{
    SpeedToDistanceMap()
    {
        // mph to km/h, the inverse of SpeedLimitMap.
        put(30, 50);
        put(40, 60);
        put(45, 70);
        put(50, 80);
        put(55, 90);
        put(60, 100);
        put(70, 110);
        put(75, 120);
        put(80, 130);
        put(90, 140);
    }
}
