/*
 * A fixed insertion-ordered set of four decimal strings; LinkedHashSet keeps the order of add, so
 * iteration always yields 6000, 15000, 60000 and then 0.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

final class TimeIntervalSet extends LinkedHashSet
{
    TimeIntervalSet()
    {
        // Sign show times in milliseconds, in the order of the SecondOptions labels: 6, 15 and 60
        // seconds, then 0, which keeps the sign until the next one.
        add(Integer.toString(6000));
        add(Integer.toString(15000));
        add(Integer.toString(60000));
        add(Integer.toString(0));
    }
}
