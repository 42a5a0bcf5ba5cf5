/*
 * Covers the settings screen, the splash video screen and the loading video screen. The @Before
 * step builds the ADAS screen on a fresh process with a back camera and captures the intent it
 * uses to start settings for a result. Each settings test opens the screen with that intent.
 * Orientation changes are made by setting the "+land" qualifier and then calling
 * onDeviceOrientationChanged() directly. The video tests report the video as prepared and then
 * advance the main looper to just before and just after the expected close time.
 */
package com.norderia.iOnRoad.core.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import java.util.concurrent.TimeUnit;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	/**
	 * Each settings test opens its screen with this intent, just as the ADAS screen starts it.
	 */
	private Intent fromAdasScreen;

	@Before
	public void adasScreenOpensSettings() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.backCamera();
		ArAdasActivity adas = Robolectric.buildActivity(iOnRoadLiteActivity.class).setup().get();
		// The settings screen is started asynchronously, so the test waits until a
		// started-for-result intent is queued.
		assertTrue(AppTestSupport.await(() -> shadowOf(adas).peekNextStartedActivityForResult() != null));
		fromAdasScreen = shadowOf(adas).getNextStartedActivityForResult().intent;
	}

	/** The OS has the video ready; the screen then starts it. */
	private static void prepared(VideoView video) throws Exception {
		// A new MediaPlayer is passed to the prepared listener, and the screen must then start
		// playback itself.
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
		assertTrue(AppTestSupport.await(video::isPlaying));
	}

	private static void assertClosesAfter(Activity video, long opened, long millis) {
		// Idles until 100 ms before opened+millis. For example, with opened 1000, millis 8000 and
		// a current time of 1500, it idles 7400 ms to 8900; the next step idles to 9100, 100 ms
		// after the deadline.
		ShadowLooper.idleMainLooper(opened + millis - 100 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertFalse(video.isFinishing());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertTrue(video.isFinishing());
	}

	private static boolean started(Activity activity, Class<?> screen) {
		// Each call removes intents from the queue of started activities, so an intent already
		// seen by one call is not seen by a later one.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			if (started.getComponent().getClassName().equals(screen.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Searches the view tree depth-first and returns the first WebView found, or null when there
	 * is none.
	 */
	private static WebView webView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = webView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theSettingsPageIsLoadedAndBackCancels() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is added so the screen has an orientation sensor to register with,
		// which the next assertions check on setup and after destroy.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, fromAdasScreen).setup();
		SettingsActivity settings = screen.get();
		assertFalse(shadowOf(sensors).getListeners().isEmpty());
		WebView page = webView(settings.getWindow().getDecorView());
		assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
		// Its permission check is refused: the "no internet" message.
		assertTrue(AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.SystemMessage);
		assertEquals(settings.getString(R.string.no_internet_msg), message.getText().toString());
		settings.onBackPressed();
		// Back returns RESULT_CANCELED and finishes the screen, so the ADAS screen keeps its old
		// settings.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
		assertTrue(settings.isFinishing());
		// The closed screen no longer listens to the orientation sensor.
		screen.pause().stop().destroy();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void turningToLandscapeStartsTheLoadingVideoAndReturns() throws Exception {
		// Marks the first run as done; without this, landscape keeps the screen open (see
		// onTheFirstRunLandscapeIsPushedBackToPortrait).
		AppTestSupport.settings().edit().putBoolean("is_first_app_run", false).commit();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromAdasScreen).setup().get();
		RuntimeEnvironment.setQualifiers("+land");
		// Called directly after the qualifier change instead of waiting for a sensor event.
		settings.onDeviceOrientationChanged();
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertTrue(settings.isFinishing());
		assertTrue(AppTestSupport.await(() -> started(settings, LoadingVideoActivity.class)));
	}

	@Test
	public void thePageEndsTheFirstRunAndTheNextRunUsesItsSettings() throws Exception {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromAdasScreen).setup().get();
		// The page's plugin manager is reached through the private appView field. exec takes the
		// service, the action, a callback id and the JSON arguments.
		PluginManager page = ((CordovaWebView) AppTestSupport.field(settings, "appView")).getPluginManager();
		// What assets/www/settings.js sends: a switch, a choice, a sign time (stored as a long), Done.
		page.exec("Settings", "store", "Settings1", "[\"collision_alert\",false]");
		page.exec("Settings", "store", "Settings2", "[\"selected_tailgating_alert_time_value\",\"700\"]");
		page.exec("Settings", "store", "Settings3", "[\"selected_tsr_time_value\",\"6000\"]");
		page.exec("Settings", "store", "Settings4", "[\"is_first_app_run\",false]");
		// The page sends the tailgating time as a string, but it is stored as the int 700.
		assertEquals(700, AppTestSupport.settings().getInt("selected_tailgating_alert_time_value", 0));
		assertEquals(6000L, AppTestSupport.settings().getLong("selected_tsr_time_value", 0));
		RuntimeEnvironment.setQualifiers("+land");
		settings.onDeviceOrientationChanged();
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertTrue(AppTestSupport.await(() -> started(settings, LoadingVideoActivity.class)));
		// The next launch plays the splash video, and the ADAS screen uses the page's settings.
		AppTestSupport.newProcess();
		ArAdasActivity next = Robolectric.buildActivity(iOnRoadLiteActivity.class).setup().get();
		assertTrue(AppTestSupport.await(() -> started(next, VideoSplashScreenActivity.class)));
		ISettingsManager used = (ISettingsManager) AppTestSupport.field(next, "settingsManager");
		assertFalse(used.isCollisionAlert());
		// The stored 700 is read back as 0.7, so the value is kept in milliseconds and used in
		// seconds.
		assertEquals(0.7f, used.getTailgatingAlertTime(), 0);
		assertEquals(6000L, used.getTsrTime());
	}

	@Test
	public void onTheFirstRunLandscapeIsPushedBackToPortrait() {
		// is_first_app_run is never set here, so this is treated as the first run. Landscape then
		// only requests portrait and leaves the screen open.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromAdasScreen).setup().get();
		RuntimeEnvironment.setQualifiers("+land");
		settings.onDeviceOrientationChanged();
		assertFalse(settings.isFinishing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, settings.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "land")
	public void theSplashPlaysItsVideoAndClosesAfterEightSeconds() throws Exception {
		long opened = SystemClock.uptimeMillis();
		VideoSplashScreenActivity splash = Robolectric.buildActivity(VideoSplashScreenActivity.class).setup().get();
		VideoView video = splash.findViewById(R.id.VideoView);
		// The video URI is built from the package name and the raw resource id of the splash
		// video.
		assertEquals("android.resource://com.norderia.iOnRoad/" + R.raw.splash_screen_video_h, shadowOf(video).getVideoURIString());
		prepared(video);
		assertClosesAfter(splash, opened, 8000);
	}

	@Test
	public void theLoadingVideoInPortraitClosesAfterSixSeconds() throws Exception {
		long opened = SystemClock.uptimeMillis();
		LoadingVideoActivity loading = Robolectric.buildActivity(LoadingVideoActivity.class).setup().get();
		VideoView video = loading.findViewById(R.id.VideoView);
		assertEquals("android.resource://com.norderia.iOnRoad/" + R.raw.loading_video_h, shadowOf(video).getVideoURIString());
		prepared(video);
		assertClosesAfter(loading, opened, 6000);
	}
}
