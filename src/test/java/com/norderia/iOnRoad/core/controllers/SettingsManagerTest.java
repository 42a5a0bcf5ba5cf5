/*
 * Tests SettingsManager against the SharedPreferences it writes, each test starting from a fresh
 * process and an empty store. The manager comes from getInstance with an activity as its client,
 * and each test also reads the store directly, so it checks what was persisted and not only what
 * the getters return.
 */
package com.norderia.iOnRoad.core.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {
	private SettingsManager settings;
	private SharedPreferences stored;

	@Before
	public void newStore() throws Exception {
		AppTestSupport.newProcess();
		// The activity is only built, never created, since the manager needs it only as its
		// client.
		settings = SettingsManager.getInstance((IArAdasClient) Robolectric.buildActivity(iOnRoadLiteActivity.class).get());
		stored = AppTestSupport.settings();
	}

	@Test
	public void anEmptyStoreGetsTheDefaults() {
		assertTrue(settings.isFirstAppRun());
		assertTrue(settings.isSpeedUnitsKmh());
		assertEquals(110, settings.getMaxSpeed());
		assertEquals(0.6f, settings.getTailgatingAlertTime(), 0);
		assertEquals(15000L, settings.getTsrTime());
		// The defaults are written as list strings; the empty-string fallback makes a missing key
		// fail the comparison instead of matching by accident.
		assertEquals("[6000, 15000, 60000, 0]", stored.getString("show_speed_sign_values", ""));
		assertEquals("[500, 600, 700]", stored.getString("show_hmw_values", ""));
		assertEquals("0.6 seconds", stored.getString("selected_tailgating_alert_time", ""));
		// Reading with a default of true means this passes only if false was actually written.
		assertFalse(stored.getBoolean("com.ionroad.tsr", true));
	}

	@Test
	public void switchingUnitsConvertsTheMaximumSpeedAndItsRange() {
		// 110 km/h is about 68.4 mph and is stored as 70; a 140 km/h top is about 87 mph and is
		// stored as 90.
		settings.toggleSpeedUnits();
		assertEquals(70, stored.getInt("max_speed_value", 0));
		assertEquals(90, stored.getInt("speed_limit_range_top", 0));
		assertEquals(30, stored.getInt("speed_limit_range_bottom", 0));
		// Alerts compare against km/h, whatever the units shown.
		assertEquals(110, settings.getMaxSpeed());
		settings.toggleSpeedUnits();
		// Toggling back restores exactly 110 and 140, so a round trip doesn't drift through
		// rounding.
		assertEquals(110, stored.getInt("max_speed_value", 0));
		assertEquals(140, stored.getInt("speed_limit_range_top", 0));
	}

	@Test
	public void anUnknownNavigationAppFallsBackToMaps() {
		// A package that was never added to the list is not honoured; the getter falls back to the
		// default maps package until addNavigationApp registers it.
		stored.edit().putString("selected_navigation_pkg_name", "com.waze").commit();
		assertEquals("com.google.android.apps.maps", settings.getNavigationPackage());
		settings.addNavigationApp("Waze", "com.waze");
		assertEquals("com.waze", settings.getNavigationPackage());
		// A second package under a label already present adds no second entry to the stored list.
		settings.addNavigationApp("Waze", "com.waze.other");
		assertEquals("[Google Maps, Waze]", stored.getString("list_navigation_app", ""));
		settings.resetNavigationApps();
		assertEquals("com.google.android.apps.maps", settings.getNavigationPackage());
	}

	@Test
	public void theUserIdIsSharedUnlessBackedUp() {
		assertEquals("General", settings.getUserId());
		stored.edit().putBoolean("cloud_backup", true).commit();
		// With backup on, a generated id replaces the shared one, and later calls return the same
		// id rather than a new one.
		String generated = settings.getUserId();
		assertNotEquals("", generated);
		assertNotEquals("General", generated);
		assertEquals(generated, settings.getUserId());
	}
}
