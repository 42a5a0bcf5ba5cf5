/*
 * Runs the settings screen without the "video_rec_screen" preference and shows a banner ad from
 * the adsettings layout. The banner is set up once in onCreate, loads a new ad and auto-reloads
 * while the screen is resumed, and stops auto-reloading when paused.
 */
package com.norderia.iOnRoad;

import android.os.Bundle;
import android.preference.Preference;

import com.norderia.iOnRoad.ui.SettingsActivity;
import com.smaato.soma.BannerView;

public class AdSettingsActivity extends SettingsActivity {

	private BannerView settingsBannerView;
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		// The layout must be set before the banner is looked up by id below.
		setContentView(R.layout.adsettings);

		Preference pScreen = (Preference) getPreferenceScreen().findPreference(
				"video_rec_screen");
		getPreferenceScreen().removePreference(pScreen);
		
		settingsBannerView = (BannerView) findViewById(R.id.BannerView);
		settingsBannerView.getAdSettings().b();
		settingsBannerView.getAdSettings().d();

		settingsBannerView.setLocationUpdateEnabled(true);		
	}
	
	@Override
	protected void onResume() {
		// A fresh ad is requested on every resume before auto-reload is switched back on.
		settingsBannerView.asyncLoadNewBanner();
		settingsBannerView.setAutoReloadEnabled(true);
		super.onResume();	
	}
	
	@Override
	protected void onPause() {
		// Pairs with setAutoReloadEnabled(true) in onResume, so every resume is matched here.
		settingsBannerView.setAutoReloadEnabled(false);
		super.onPause();
	}

}
