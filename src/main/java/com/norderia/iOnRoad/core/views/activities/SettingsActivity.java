/*
 * Cordova settings screen whose onCreate runs a fixed setup. It hides the title, may lock portrait
 * for 15 seconds and binds the settings manager. It then reads the screen size from the intent,
 * starts either the splash or the loading video, loads the web content and checks for updates on a
 * background thread. While the orientation listener runs, turning the device to landscape finishes
 * the screen with RESULT_OK. That does not happen if orientation is locked or this is the first
 * app run. The force-portrait extra decides whether the listener starts at once or only when the
 * lock timer fires.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.Window;

import com.norderia.iOnRoad.core.controllers.SettingsManager;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.utilities.Constants;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

import java.util.Timer;

import org.apache.cordova.CordovaActivity;

/**
 * SettingsActivity is the Cordova Activity that shows the application
 * settings.
 *
 */
public class SettingsActivity extends CordovaActivity {

	/**
	 * Set by startOrientationListener, either in loadWebContent or by the portrait lock timer; it
	 * stays null until then, which is why onDestroy checks it.
	 */
	private OrientationEventListener orientationListener;
	/**
	 * Read from intent extras with defaults of 800 by 480, and passed on to the splash and loading
	 * video activities.
	 */
	int screenWidth;
	int screenHeight;
	/**
	 * Stays null if SettingsManager.getInstance throws in loadSettings, a case
	 * onDeviceOrientationChanged checks for.
	 */
	ISettingsManager settingsManager;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize();
	}

	@Override
	public void onBackPressed() {
		// When opened from the AR ADAS screen, back returns RESULT_CANCELED to it instead of
		// running the default back handling.
		if (isLaunchedFromArAdas()) {
			setResult(RESULT_CANCELED);
			finish();
		} else
			super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// The orientation listener holds the sensor and this screen; it ends with the screen.
		if (orientationListener != null)
			orientationListener.disable();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		Constants.screenActive = true;
	}

	private void initialize() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reads the same extra that loadWebContent checks: with the lock on, the listener waits
		// for the timer instead of starting in loadWebContent.
		applyPortraitOrientation();
		loadSettings();
		readScreenSize();
		// startLoadingVideo runs before startVideoSplash sets Constants.splashShown. On the first
		// launch only the splash starts; on later launches only the loading video starts.
		startLoadingVideo();
		startVideoSplash();
		loadWebContent();
		// Runs after loadSettings, because the background check reads settingsManager's user id.
		checkForUpdates();
	}

	private void checkForUpdates() {
		new Thread(new UpdateCheckRunnable(this, this)).start();
	}

	private void applyPortraitOrientation() {
		if (shouldForcePortrait()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// After 15000 ms a task on a daemon Timer switches to sensor orientation and starts
			// the listener.
			scheduleOrientationRelease(15000L);
		}
	}

	private void scheduleOrientationRelease(long delay) {
		new Timer(true).schedule(new EnableOrientationSensorTask(this), delay);
	}

	private boolean shouldForcePortrait() {
		// A missing extra counts as false: no lock, and the listener starts in loadWebContent.
		return getIntent().getBooleanExtra("should_inforce_portrait_orientation", false);
	}

	private void readScreenSize() {
		screenWidth = getIntent().getIntExtra("screen_width", 800);
		screenHeight = getIntent().getIntExtra("screen_height", 480);
	}

	private void loadSettings() {
		try {
			settingsManager = SettingsManager.getInstance();
			settingsManager.setActivity(this);
			// Test mode is kept only when the settings report debug mode.
			if (!settingsManager.isDebugMode())
				settingsManager.disableTestMode();
		} catch (Exception e) {
			// A failure here is logged and setup continues, so settingsManager may be null or only
			// partly set up.
			e.printStackTrace();
			Mint.logException(e);
		}
	}

	final void startOrientationListener() {
		orientationListener = new SettingsOrientationListener(this, this);
		orientationListener.enable();
	}

	private boolean isLaunchedFromArAdas() {
		boolean isFromArAdas = false;
		try {
			// Without a "from" extra, getStringExtra returns null and equals throws; the catch
			// then leaves the result false.
			isFromArAdas = getIntent().getStringExtra("from").equals(ArAdasActivity.class.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isFromArAdas;
	}

	private void loadWebContent() {
		try {
			// Cordova's init runs before loadUrl loads the inherited launchUrl.
			super.init();
			if (!shouldForcePortrait())
				startOrientationListener();
			loadUrl(launchUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void onDeviceOrientationChanged() {
		// Turning the device to landscape leaves the settings, unless the orientation is locked
		if (Utils.isLandscape(this)) {
			// With no settings manager, or with orientation locked, the screen stays put in any
			// orientation.
			if (settingsManager == null || settingsManager.isOrientationLocked())
				return;
			if (!settingsManager.isFirstAppRun()) {
				// Disables the listener first so further sensor readings do not repeat the finish
				// sequence, then starts the loading video and returns RESULT_OK.
				orientationListener.disable();
				startLoadingVideo();
				setResult(RESULT_OK);
				finish();
			} else {
				// On the first app run landscape is refused and the screen snaps back to portrait.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}

	private void startVideoSplash() {
		if (!Constants.splashShown) {
			// The flag is set before the thread starts, so a later call skips the splash, and
			// startLoadingVideo now passes its check.
			Constants.splashShown = true;
			new Thread(new SettingsStartVideoSplashRunnable(this, this)).start();
		}
	}

	private void startLoadingVideo() {
		// Runs only once the splash flag is set; the activity start happens on a new thread.
		if (Constants.splashShown)
			new Thread(new StartLoadingVideoRunnable(this, this)).start();
	}
}
