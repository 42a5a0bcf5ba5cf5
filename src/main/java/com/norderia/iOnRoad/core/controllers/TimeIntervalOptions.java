/*
 * Insertion-ordered set of four numeric strings built with Integer.toString, ascending from
 * "300000" to "3600000".
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

final class TimeIntervalOptions extends LinkedHashSet
{
    TimeIntervalOptions()
    {
        add(Integer.toString(300000));
        add(Integer.toString(600000));
        add(Integer.toString(1800000));
        add(Integer.toString(3600000));
    }
}
