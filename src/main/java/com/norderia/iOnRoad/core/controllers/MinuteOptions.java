/*
 * Insertion-ordered set of four option labels, 5, 10, 30 and 60, each followed by the localized
 * minutes string from the owner activity's resources.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.R;

import java.util.LinkedHashSet;

class MinuteOptions extends LinkedHashSet
{

    final SettingsManager settingsManager;

    MinuteOptions(SettingsManager settingsManager)
    {
        super();
        this.settingsManager = settingsManager;
        // This label has two spaces after the 5, one more than the other labels, so code matching
        // stored labels must compare the exact text.
        add((new StringBuilder()).append("5  ").append(settingsManager.ownerActivity.getResources().getString(R.string.minutes)).toString());
        add((new StringBuilder()).append(Integer.toString(10)).append(" ").append(settingsManager.ownerActivity.getResources().getString(R.string.minutes)).toString());
        add((new StringBuilder()).append("30 ").append(settingsManager.ownerActivity.getResources().getString(R.string.minutes)).toString());
        add((new StringBuilder()).append("60 ").append(settingsManager.ownerActivity.getResources().getString(R.string.minutes)).toString());
    }
}
