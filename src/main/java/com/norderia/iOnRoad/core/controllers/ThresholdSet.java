/*
 * A fixed insertion-ordered set of three decimal strings, so iteration always yields 500, 600 and
 * 700 in that order.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

final class ThresholdSet extends LinkedHashSet
{
    ThresholdSet()
    {
        // Tailgating alert times in milliseconds, in the order of the HalfSecondOptions labels.
        add(Integer.toString(500));
        add(Integer.toString(600));
        add(Integer.toString(700));
    }
}
