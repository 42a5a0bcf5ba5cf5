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
		setContentView(R.layout.adsettings);

		Preference pScreen = (Preference) getPreferenceScreen().findPreference(
				"video_rec_screen");
		getPreferenceScreen().removePreference(pScreen);
		
		// The adsettings layout must contain a BannerView with this id, or the calls below fail on
		// null.
		settingsBannerView = (BannerView) findViewById(R.id.BannerView);
		settingsBannerView.b().b();
		settingsBannerView.b().d();

		settingsBannerView.a(true);		
	}
	
	@Override
	protected void onResume() {
		settingsBannerView.a();
		settingsBannerView.b(true);
		super.onResume();	
	}
	
	@Override
	protected void onPause() {
		// Pairs with b(true) in onResume, so every resume is matched by b(false) here.
		settingsBannerView.b(false);
		super.onPause();
	}

}
