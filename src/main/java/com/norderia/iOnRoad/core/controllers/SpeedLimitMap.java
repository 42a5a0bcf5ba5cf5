/*
 * Map of ten autoboxed Integer pairs, with keys 50 to 140 in steps of ten; any other key, such as
 * 55, returns null.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.HashMap;

final class SpeedLimitMap extends HashMap
{
    SpeedLimitMap()
    {
        put(50, 30);
        put(60, 40);
        put(70, 45);
        put(80, 50);
        put(90, 55);
        put(100, 60);
        put(110, 70);
        put(120, 75);
        put(130, 80);
        put(140, 90);
    }
}
