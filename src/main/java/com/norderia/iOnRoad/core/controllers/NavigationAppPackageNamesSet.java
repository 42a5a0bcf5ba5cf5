/*
 * Set holding one entry: the given package names string without its first and last characters. It
 * isn't split on commas, and null or a string shorter than two characters make the constructor
 * throw.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

class NavigationAppPackageNamesSet extends LinkedHashSet
{

    final SettingsManager settingsManager;
    final String navigationAppsPkgNamesString;

    NavigationAppPackageNamesSet(SettingsManager settingsManager, String packageNamesString)
    {
        super();
        this.settingsManager = settingsManager;
        navigationAppsPkgNamesString = packageNamesString;
        // strip the surrounding brackets
        add(navigationAppsPkgNamesString.substring(1, -1 + navigationAppsPkgNamesString.length()));
    }
}
