/*
 * Insertion-ordered set preloaded with one navigation app display name.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

final class GoogleMapsAppNameSet extends LinkedHashSet
{
    GoogleMapsAppNameSet()
    {
        add("Google Maps");
    }
}
