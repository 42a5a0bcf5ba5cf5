/*
 * Set holding one entry: the given string without its first and last characters, so "[A, B]"
 * becomes "A, B". The string isn't split, and fewer than two characters make the constructor
 * throw.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.LinkedHashSet;

class NavigationAppNamesSet extends LinkedHashSet
{

    final SettingsManager settingsManager;
    final String navigationAppsNamesString;

    NavigationAppNamesSet(SettingsManager settingsManager, String namesString)
    {
        super();
        this.settingsManager = settingsManager;
        navigationAppsNamesString = namesString;
        // strip the surrounding brackets
        add(navigationAppsNamesString.substring(1, -1 + navigationAppsNamesString.length()));
    }
}
