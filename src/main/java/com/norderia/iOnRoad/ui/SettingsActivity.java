/*
 * Lists the preferences of R.xml.preferences, bound to the "settings" file.
 */
package com.norderia.iOnRoad.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.norderia.iOnRoad.R;

/**
 * The settings as a list over the "settings" preferences that SettingsManager keeps.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name must be set before the preferences are added, because they attach to the
		// manager's file when they are added.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.preferences);
	}
}
