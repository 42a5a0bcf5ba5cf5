/*
 * Insertion-ordered set preloaded with one navigation app package name.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

final class GoogleMapsPackageNameSet extends LinkedHashSet
{
    GoogleMapsPackageNameSet()
    {
        add("com.google.android.apps.maps");
    }
}
