/*
 * Insertion-ordered set of three option labels: 0.5, 0.6 and 0.7, each followed by a space and the
 * localized seconds string. The string is read from the owner activity's resources, so that
 * activity must be set before construction.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.R;

import java.util.LinkedHashSet;

class HalfSecondOptions extends LinkedHashSet
{

    final SettingsManager settingsManager;

    HalfSecondOptions(SettingsManager settingsManager)
    {
        super();
        this.settingsManager = settingsManager;
        add((new StringBuilder()).append("0.5 ").append(settingsManager.ownerActivity.getResources().getString(R.string.seconds)).toString());
        add((new StringBuilder()).append("0.6 ").append(settingsManager.ownerActivity.getResources().getString(R.string.seconds)).toString());
        add((new StringBuilder()).append("0.7 ").append(settingsManager.ownerActivity.getResources().getString(R.string.seconds)).toString());
    }
}
