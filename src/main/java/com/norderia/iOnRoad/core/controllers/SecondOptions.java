/*
 * Insertion-ordered set of four labels: 6, 15 and 60 with the localized seconds string, then the
 * localized until-next-sign string. The 6 label has two spaces before its unit, so matching needs
 * the exact text.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.R;

import java.util.LinkedHashSet;

class SecondOptions extends LinkedHashSet
{

    final SettingsManager settingsManager;

    SecondOptions(SettingsManager settingsManager)
    {
        super();
        this.settingsManager = settingsManager;
        add((new StringBuilder()).append("6  ").append(settingsManager.ownerActivity.getResources().getString(R.string.seconds)).toString());
        add((new StringBuilder()).append("15 ").append(settingsManager.ownerActivity.getResources().getString(R.string.seconds)).toString());
        add((new StringBuilder()).append("60 ").append(settingsManager.ownerActivity.getResources().getString(R.string.seconds)).toString());
        add(settingsManager.ownerActivity.getResources().getString(R.string.until_next_sign));
    }
}
