/*
 * Drives the driver-assistance camera screen. arAdasSystem reports detections, warnings, speed,
 * traffic signs and GPS changes through the IArAdasClient callbacks, and most of them wrap their
 * work in a runnable passed to runOnUiThread so the views change on the UI thread. onCreate sets
 * up tracking, starts a creation thread, does the one-time view and settings setup, then opens
 * settings or a splash. Each onResume resets the test flags and timestamps, and each
 * surfaceChanged hands the preview holder to arAdasSystem. onStop shuts the system down and saves
 * statistics. gpsMode and the test flags are read by both UI code and timer threads.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.expansion.downloader.DownloadProgressInfo;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.InAppPurchasesManager;
import com.norderia.iOnRoad.core.controllers.SettingsManager;
import com.norderia.iOnRoad.core.controllers.SoundController;
import com.norderia.iOnRoad.core.controllers.WeatherInfoHandler;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.controllers.interfaces.IInAppPurchasesListener;
import com.norderia.iOnRoad.core.controllers.interfaces.IInAppPurchasesManager;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.controllers.interfaces.IVideoRecordingListener;
import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.models.proxies.LocationProxy;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.models.structes.EProductTypes;
import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;
import com.norderia.iOnRoad.core.models.structes.ExtraAPKFile;
import com.norderia.iOnRoad.core.statistics.GoogleAnalyticsTracker;
import com.norderia.iOnRoad.core.statistics.LocalStatisticsDBManager;
import com.norderia.iOnRoad.core.utilities.Constants;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.interfaces.IAdasVideoViewListener;
import com.norderia.iOnRoad.core.views.uiComponents.CarBubbleView;
import com.norderia.iOnRoad.core.views.uiComponents.ChangeGPSSettingsButton;
import com.norderia.iOnRoad.core.views.uiComponents.ISAView;
import com.norderia.iOnRoad.core.views.uiComponents.LaneView;
import com.norderia.iOnRoad.core.views.uiComponents.NavigationAppTransitionView;
import com.norderia.iOnRoad.core.views.uiComponents.NotificationsCenterView;
import com.norderia.iOnRoad.core.views.uiComponents.RecordButton;
import com.norderia.iOnRoad.core.views.uiComponents.SpeedometerView;
import com.norderia.iOnRoad.core.views.uiComponents.TrafficSignView;
import com.splunk.mint.Mint;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the camera preview surface and the detection overlays, and receives IArAdasClient
 * callbacks from arAdasSystem. In no-GPS mode without simulation, it runs a
 * guided test that checks off LDW, collision, lane, tailgating and bubble in that order. Otherwise
 * it shows the real-mode layout.
 */
public class ArAdasActivity extends Activity implements SurfaceHolder.Callback, com.android.vending.expansion.downloader.IDownloaderClient, IArAdasClient, IInAppPurchasesListener, IAdasVideoViewListener
{
	/**
	 * Assigned in initSettings during the one-time setup. The mode checks, shouldStartSettings and
	 * the settings getters all read it, so they depend on initActivity having run first.
	 */
	private ISettingsManager settingsManager;
	ImageView testCollisionImage;
	private long lastCollisionTime;
	
	private ISAView isaView;
	/**
	 * Most IArAdasClient getters and the recording methods forward straight to this object,
	 * including frame size, battery, weather and statistics.
	 */
	IArAdasSystem arAdasSystem;
	TrafficSignView trafficSignView;
	private long lastLdwTime;
	
	/**
	 * The five test flags below are set in step order by testLdw, testCollision, testLane,
	 * testTailgating and testBubble. resetState clears all of them on every initActivity.
	 */
	private boolean ldwDetected;
	private boolean collisionDetected;
	private boolean laneDetected;
	private boolean tailgatingDetected;
	private boolean bubbleTested;
	RecordButton recordButton;
	private TextView headwayText;
	LaneView laneView;
	CarBubbleView carBubbleView;
	/**
	 * Set by resetState to the current time. canDrawTestDetection ignores test detections until
	 * 7500 ms after it.
	 */
	private long startTime;
	/**
	 * Counts onPluggedChanged calls since the last resetState. The battery notice depends on this
	 * count.
	 */
	private int plugChangeCount;
	/**
	 * Starts true in resetState. startSettings clears it and refreshSettings sets it again, so
	 * settings open at most once per load.
	 */
	private boolean pendingSettingsLoad;
	/**
	 * True once a GPS fix is handled by onGpsAvailable, or whenever test mode is laid out. The
	 * alert guards pass without any test progress while it is set.
	 */
	private boolean gpsMode;
	/**
	 * While true, carBubbleView is not updated, and canTestCollision and the LDW and tailgating
	 * alert guards all fail.
	 */
	boolean detectionPaused;
	/**
	 * onCreate clears it, so the one-time blocks in initActivity and initViews run once per
	 * activity instance. The end of initActivity sets it.
	 */
	private boolean initialized;
	Intent settingsIntent;
	private IInAppPurchasesManager purchasesManager;
	private NavigationAppTransitionView navigationTransitionView;
	private LinearLayout leftInspector;
	boolean testFinished;
	private FrameLayout realModeLayout;
	private FrameLayout testModeLayout;
	private LinearLayout testCompletedLayout;
	LinearLayout noGpsLayout;
	
	boolean tsrUnlocked;
	SoundController soundController;
	int screenWidth;
	int screenHeight;
	/**
	 * Reset to 0 in initSurface and passed unchanged to the lane and bubble views on every draw.
	 */
	private int frameIndex;
	private ImageView blackCurtain;
	
	private static final ExtraAPKFile[] expansionFiles;
	private ProgressDialog progressDialog;
	/**
	 * Timers built with true run on daemon threads, so pending tasks do not keep the process
	 * alive.
	 */
	Timer warningTimer = new Timer(true);
	
	SpeedometerView speedometerView;
	private ImageView speedBackground;
	ImageView laneWarningImage;
	ImageView collisionWarningImage;
	/**
	 * Read by canShowTailgatingAlert for its 4000 ms throttle. lastLdwAlertTime plays the same
	 * role for canShowLdwAlert.
	 */
	long lastLaneAlertTime;
	long lastLdwAlertTime;
	
	/**
	 * 0 means no base shape has been chosen yet. setBaseShape fills it only once per resetState.
	 */
	private int baseShapeRes;
	private long lastLaneTime;
	private long lastTailgatingTime;
	
	ImageView testLaneImage;
	ImageView testBubbleImage;
	ImageView testTailgatingImage;
	ImageView testLdwImage;
	
	Timer overlayTimer = new Timer(true);
	
	/**
	 * Lets inner code and callbacks refer to the activity as a plain Activity.
	 */
	final Activity hostActivity = this;
	
	/**
	 * Static, so it is shared by every instance of this activity. Both gpsMode transitions, in
	 * showNoGpsAlert and onGpsAvailable, hold it.
	 */
	static final Object lock = new Object();

	static
	{
		expansionFiles = new ExtraAPKFile[]
		{
			new ExtraAPKFile(true, 1, 172667765L),
		};
	}

	@Override
	public Activity getActivity()
	{
		return this;
	}

	@Override
	public WeatherInfoHandler.WeatherInfo getWeatherInfo()
	{
		return arAdasSystem.getWeatherInfo();
	}

	@Override
	public ISettingsManager getSettingsManager()
	{
		return settingsManager;
	}

	@Override
	public IVideoRecordingListener getVideoRecordingListener()
	{
		return recordButton;
	}

	@Override
	public SoundController getSoundController()
	{
		return soundController;
	}

	@Override
	public int getFrameHeight()
	{
		return arAdasSystem.getFrameHeight();
	}

	@Override
	public int getFrameWidth()
	{
		return arAdasSystem.getFrameWidth();
	}

	@Override
	public int getBatteryPercent()
	{
		return arAdasSystem.getBatteryPercent();
	}

	@Override
	public boolean isPlugged()
	{
		return arAdasSystem.isPlugged();
	}

	@Override
	public boolean isSimulationMode()
	{
		// Simulation mode is the settings debug flag, and no-GPS mode, just below, is the settings
		// test flag.
		return settingsManager.isDebugMode();
	}

	@Override
	public boolean isNoGpsMode()
	{
		return settingsManager.isTestMode();
	}

	@Override
	public String getScreenResolution()
	{
		// Locale.US keeps the digits ASCII. With the fallback size from initScreenSize this
		// returns "800x480".
		return String.format(Locale.US, "%dx%d", screenWidth, screenHeight);
	}
	
	private boolean canTestBubble()
	{
		// Final step, which needs the other four checked and at least 5000 ms since tailgating was
		// checked. For example, tailgating checked at t=10000 allows the bubble from t=15000.
		return isTestMode()
				&& ldwDetected
				&& collisionDetected
				&& laneDetected
				&& tailgatingDetected
				&& !bubbleTested
				&& Utils.monotonicMillis() - lastTailgatingTime >= 5000;
	}

	private boolean canTestTailgating()
	{
		// Needs LDW, collision and lane already checked, and waits 5000 ms after lastLaneTime.
		return isTestMode()
				&& ldwDetected
				&& collisionDetected
				&& laneDetected
				&& !tailgatingDetected
				&& Utils.monotonicMillis() - lastLaneTime >= 5000;
	}

	private boolean canTestLane()
	{
		// Also refused once the test has finished. Waits 5000 ms after the collision step.
		return isTestMode()
				&& ldwDetected
				&& collisionDetected
				&& !laneDetected
				&& !testFinished
				&& Utils.monotonicMillis() - lastCollisionTime >= 5000;
	}

	private boolean canTestCollision()
	{
		// Unlike the later steps it does not check isTestMode. Instead it needs detection unpaused
		// and a lane currently reported by laneView.
		return !detectionPaused
				&& laneView.isLaneDetected()
				&& ldwDetected
				&& !testFinished
				&& Utils.monotonicMillis() - lastLdwTime >= 5000;
	}

	private boolean canDrawTestDetection()
	{
		return !testFinished
				&& Utils.monotonicMillis() - startTime >= 7500;
	}

	final boolean isGpsActive()
	{
		// No-GPS mode counts as GPS being active even without a fix.
		return gpsMode || isNoGpsMode();
	}
	
	/**
	 * Alerts are throttled to more than 4000 ms after lastLaneAlertTime. With gpsMode set, no test
	 * progress is needed. Otherwise no-GPS mode must be on, the test unfinished, and the first three
	 * steps checked.
	 */
	final boolean canShowTailgatingAlert()
	{
		return Utils.monotonicMillis() - lastLaneAlertTime > 4000
				&& !detectionPaused
				&& (gpsMode
						|| (isNoGpsMode()
								&& !testFinished
								&& ldwDetected
								&& collisionDetected
								&& laneDetected));
	}

	final boolean canShowCollisionAlert()
	{
		// Throttled by visibility rather than by time: no new collision alert starts while the
		// previous warning image is still shown.
		return collisionWarningImage.getVisibility() != View.VISIBLE
				&& (gpsMode
						|| (isNoGpsMode()
								&& !testFinished
								&& ldwDetected
								&& collisionDetected));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// startSettings clears pendingSettingsLoad, so after a start this ends in showSplash unless
		// the flag was set again.
		startSettingsOrShowSplash();
	}

	@Override
	public void onBlackImage(boolean black)
	{
	}

	@Override
	public void onPluggedChanged(boolean plugged)
	{
		// The post-increment skips the first call, so the battery notice shows from the second
		// call on. resetState sets the count back to 0.
		if (plugChangeCount++ >= 1)
			NotificationsCenterView.getInstance(this, isTestMode()).showBattery();
	}

	@Override
	public void onCollisionWarning()
	{
		// The alert guard is checked inside the runnable, not here.
		runOnUiThread(new FcwAlertRunnable(this));
	}

	@Override
	public void onCollisionWarningEnd()
	{
	}

	@Override
	public void onTailgating(float alertTime)
	{
		runOnUiThread(new TailgatingAlertRunnable(this));
	}

	@Override
	public void onLaneDeparture(boolean right)
	{
		// The guard and the notice run on the calling thread. Only the warning animation is posted
		// to the UI thread.
		if (canShowLdwAlert())
		{
			NotificationsCenterView.getInstance(hostActivity, isTestMode()).showType(right ? ENotificationTypes.RightLDWAlert : ENotificationTypes.LeftLDWAlert);
			runOnUiThread(new LaneDepartureRunnable(this, right));
		}
	}
	
	@Override
	public void onLaneDepartureEnd()
	{
	}
	
	@Override
	public void onDetection(final DetectionInfo info, final boolean valid)
	{
		runOnUiThread(new DetectionHandlerRunnable(this, info, valid));
		// updateView runs on the calling thread, not inside the posted runnable.
		if (gpsMode)
			NotificationsCenterView.getInstance(this, isTestMode()).updateView();
	}
	
	@Override
	public void onSpeedUpdate(float speed, boolean isSpeeding, boolean alertsActive, boolean isSpeedInKph)
	{
		// alertsActive is not passed on to the runnable.
		runOnUiThread(new SpeedUpdateRunnable(this, speed, isSpeeding, isSpeedInKph));
	}
	
	@Override
	public void onTrafficSign(ETrafficSigns sign, long showTime, boolean northAmerica)
	{
		runOnUiThread(new TrafficSignRunnable(this, sign, showTime, northAmerica));
	}
	
	@Override
	public void onGpsFix(boolean northAmerica)
	{
		runOnUiThread(new GpsAvailableRunnable(this, northAmerica));
	}
	
	@Override
	public void onGpsIdle(long idleMillis)
	{
		runOnUiThread(new GpsIdleRunnable(this));
	}
	
	@Override
	public void hideWarning()
	{
		runOnUiThread(new HideWarningRunnable(this));
	}
	
	@Override
	public void showWarning()
	{
		runOnUiThread(new ShowWarningRunnable(this));
	}
	
	@Override
	public void showToast(String message, boolean openStoreOnOk)
	{
		Utils.showMessage(this, message, openStoreOnOk);
	}

	// SurfaceHolder.Callback methods
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// Runs on every surface size or format change, so arAdasSystem is initialized again with
		// the current holder each time. Notification sync then starts.
		initializeSystem(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}
	
	// End of SurfaceHolder.Callback methods
	
	@Override
	public void startRecording()
	{
		arAdasSystem.startRecording();
	}
	
	@Override
	public boolean isRecording()
	{
		return arAdasSystem.isRecording();
	}

	@Override
	public void stopRecording()
	{
		arAdasSystem.stopRecording();
	}

	@Override
	public void enableRecordingLimit()
	{
		arAdasSystem.enableRecordingLimit();
	}
	
	@Override
	public void onVideoCompleted()
	{
	}

	@Override
	public void saveStatistics()
	{
		// Guards against statistics being saved before arAdasSystem exists, for example from
		// onStop.
		if (arAdasSystem != null)
			arAdasSystem.saveStatistics();
	}

	@Override
	public void onBackPressed()
	{
		// In no-GPS mode, back does not leave. PortraitLockTask is scheduled at once and
		// PortraitUnlockTask 15000 ms later.
		if (settingsManager.isTestMode())
		{
			schedulePortraitLock(0);
			schedulePortraitUnlock(15000);
		}
		else
		{
			super.onBackPressed();
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Forces the full one-time setup in initActivity for this instance.
		initialized = false;
		initTracking();
		// The creation thread is started before initActivity, so it runs alongside the view setup.
		startCreateThread();
		initActivity();
		startSettingsOrShowSplash();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Raises the priority of the UI thread, which runs onResume.
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		Constants.screenActive = true;
		// After onCreate, initialized is already true, so only the reset part runs here. Test
		// progress therefore restarts from scratch on every resume.
		initActivity();
		// Runs after initActivity, whose updateGpsState can clear gpsMode. In test mode this sets
		// gpsMode true again.
		updateLayoutMode();
		refreshSettings();
		createNavigationTransitionView();
		clearOverlays();
		hideCurtain();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The curtain fades in over the preview before overlays are cleared.
		showCurtain();
		clearOverlays();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// Shuts the system down and saves statistics. Exceptions are logged rather than rethrown.
		stopSystem();
		Constants.screenActive = false;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		releasePurchases();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both handlers see every result. Only a settings result with request code 1234 and result
		// code 0 finishes the activity.
		handleSettingsResult(requestCode, resultCode);
		handlePurchaseResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onProductPurchased(EProductTypes productType)
	{
		// PRO unlocks the other three products through unlockPro. Other product types are ignored.
		switch (productType)
		{
			case PRO:
				unlockPro();
				break;
			case DVR:
				unlockDvr();
				break;
			case DASHBOARD:
				unlockDashboard();
				break;
			case TSR:
				unlockTsr();
				break;
		}
	}
	
	@Override
	public void onDownloadStateChanged(int newState)
	{
		// Only the listed state codes act: one dismisses the progress dialog, five show an error
		// dialog. Any other state is ignored.
		switch (newState)
		{
			case 5:
				progressDialog.setMessage("Preparing..");
				progressDialog.dismiss();
				break;
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("error");
				builder.setMessage("failed");
				builder.setNeutralButton("close", null);
				builder.show();
				break;
		}
	}

	@Override
	public void onDownloadProgress(DownloadProgressInfo progress)
	{
		// Multiplying by 100 before the long division keeps the fraction. For example, 50 of 200
		// gives 5000 / 200 = 25.
		long percentage = 100 * progress.mOverallProgress / progress.mOverallTotal;
		progressDialog.setProgress((int) percentage);
	}
	
	protected void initializeSystem(SurfaceHolder holder)
	{
		arAdasSystem.initialize(holder, settingsManager, true, true);
		notifySurfaceReady();
	}

	private void handlePurchaseResult(int requestCode, int resultCode, Intent data)
	{
		if (purchasesManager != null)
			purchasesManager.handleActivityResult(requestCode, resultCode, data);
	}

	final boolean isTestMode()
	{
		// The guided test runs only with no-GPS mode on and simulation off.
		return isNoGpsMode() && !isSimulationMode();
	}
	
	private void createNavigationTransitionView()
	{
		if (settingsManager != null)
			navigationTransitionView = NavigationAppTransitionView.getInstance(this);
	}

	private void updateLayoutMode()
	{
		if (isTestMode())
		{
			gpsMode = true;
			showTestMode();
		}
		else
			showRealMode();
	}
	
	void drawDetection(DetectionInfo detectionInfo)
	{
		// Lanes are always drawn. The bubble is drawn only while detection is unpaused, and the
		// warning images are raised last so the overlays never cover them.
		laneView.updateLanes(detectionInfo, screenWidth, screenHeight, frameIndex);
		if (!detectionPaused)
			carBubbleView.update(detectionInfo, screenWidth, screenHeight, frameIndex);
		laneWarningImage.bringToFront();
		collisionWarningImage.bringToFront();
	}
	
	void drawTestDetection(DetectionInfo detectionInfo)
	{
		if (canDrawTestDetection())
		{
			// LDW runs first and stamps lastLdwTime, so on that same frame testCollision still
			// fails its 5000 ms wait. Collision can pass at the earliest 5000 ms after LDW.
			testLdw(detectionInfo);
			testCollision(detectionInfo);
			laneWarningImage.bringToFront();
			collisionWarningImage.bringToFront();
		}
	}
	
	final void testBubble()
	{
		if (canTestBubble())
		{
			// Setting the flag at once blocks a second pass through canTestBubble before the
			// timers fire. Completion follows 5000 ms later.
			bubbleTested = true;
			scheduleLdwChecked();
			scheduleTestCompleted();
		}
	}
	
	final void testTailgating()
	{
		if (canTestTailgating())
		{
			tailgatingDetected = true;
			// Stamped so the bubble step waits 5000 ms after this one.
			lastTailgatingTime = Utils.monotonicMillis();
			scheduleCollisionChecked();
		}
	}
	
	final void testLane()
	{
		if (canTestLane())
		{
			laneDetected = true;
			// Stamped so the tailgating step waits 5000 ms after this one.
			lastLaneTime = Utils.monotonicMillis();
			scheduleTailgatingChecked();
		}
	}
	
	private void testCollision(DetectionInfo detectionInfo)
	{
		if (canTestCollision())
		{
			// The bubble is redrawn on every frame that passes the guard, but the step is recorded
			// only once.
			carBubbleView.update(detectionInfo, screenWidth, screenHeight, frameIndex);
			if (!collisionDetected)
			{
				collisionDetected = true;
				lastCollisionTime = Utils.monotonicMillis();
				scheduleBubbleChecked();
			}
		}
	}
	
	private void testLdw(DetectionInfo detectionInfo)
	{
		laneView.updateLanes(detectionInfo, screenWidth, screenHeight, frameIndex);
		// The lanes are always drawn, and only the first call marks the step and stamps
		// lastLdwTime.
		if (!ldwDetected)
		{
			ldwDetected = true;
			lastLdwTime = Utils.monotonicMillis();
			scheduleLaneChecked();
		}
	}

	private void scheduleTestCompleted()
	{
		// Each schedule call uses a fresh daemon Timer, so tasks never queue behind one another.
		new Timer(true).schedule(new TestCompletedTask(this), 5000);
	}
	
	final void finishTest()
	{
		// Guarded so that a second call does nothing, leaving the sound, animation and portrait
		// timers running once.
		if (!testFinished)
		{
			testFinished = true;
			clearOverlays();
			testCompletedLayout.setVisibility(View.VISIBLE);
			soundController.playTestingCompleted();
			YoYo.with(Techniques.FadeIn).duration(600).playOn(testCompletedLayout);
			// The portrait lock comes 5000 ms after completion and the unlock at 15000 ms, 10000
			// ms apart.
			schedulePortraitLock(5000);
			schedulePortraitUnlock(15000);
		}
	}

	private void schedulePortraitLock(long delay)
	{
		new Timer(true).schedule(new PortraitLockTask(this), delay);
	}

	private void schedulePortraitUnlock(long delay)
	{
		new Timer(true).schedule(new PortraitUnlockTask(this), delay);
	}
	
	private void scheduleLdwChecked()
	{
		new Timer(true).schedule(new LdwCheckedTask(this), 1000);
	}
	
	private void scheduleCollisionChecked()
	{
		new Timer(true).schedule(new CollisionCheckedTask(this), 1000);
	}
	
	private void scheduleTailgatingChecked()
	{
		new Timer(true).schedule(new TailgatingCheckedTask(this), 1000);
	}
	
	private void scheduleBubbleChecked()
	{
		new Timer(true).schedule(new BubbleCheckedTask(this), 1000);
	}
	
	private void scheduleLaneChecked()
	{
		new Timer(true).schedule(new LaneCheckedTask(this), 1000);
	}
	
	private boolean canShowLdwAlert()
	{
		// Needs all four earlier test steps in test mode, and more than 4000 ms since
		// lastLdwAlertTime. For example, with the last alert at 10000, the next one can come at
		// 10001 + 4000 or later.
		return Utils.monotonicMillis() - lastLdwAlertTime > 4000
				&& !detectionPaused
				&& (gpsMode
						|| (isNoGpsMode()
								&& !testFinished
								&& ldwDetected
								&& collisionDetected
								&& laneDetected
								&& tailgatingDetected));
	}
	
	final TimerTask createBounceOutTask()
	{
		return new BounceOutTask(this);
	}
	
	final void scheduleTailgatingAlert()
	{
		// TailgatingAlertTask fires 3000 ms after this call on its own daemon timer.
		new Timer(true).schedule(new TailgatingAlertTask(this), 3000);
	}

	final TimerTask createAlertDismissTask()
	{
		return new AlertDismissTask(this);
	}

	final void clearOverlays()
	{
		laneView.clearLanes();
		carBubbleView.hide();
	} 
	
	final void showNoGpsAlert()
	{
		// gpsMode is cleared only after the inspector is hidden and the notice shown, all while
		// holding the shared lock.
		synchronized (lock)
		{
			hideLeftInspector();
			NotificationsCenterView.getInstance(hostActivity, isTestMode()).showType(ENotificationTypes.NoGPSAlert);
			gpsMode = false;
			return;
		}
	}
	
	void onGpsAvailable(boolean isSquare)
	{
		synchronized (lock)
		{
			// Order matters: showLeftInspector acts only while gpsMode is still false, so gpsMode
			// is set after it.
			setBaseShape(isSquare);
			showLeftInspector();
			gpsMode = true;
			return;
		}
	}
	
	final void showCollisionWarning()
	{
		// No warning sound or animation starts once the test has finished. The same rule holds in
		// showLaneDepartureWarning.
		if (!testFinished)
		{
			soundController.playFcw();
			collisionWarningImage.setVisibility(View.VISIBLE);
			YoYo.with(Techniques.BounceIn).duration(600).interpolate(new AccelerateDecelerateInterpolator()).withListener(new AlertShowListener(this)).playOn(collisionWarningImage);
		}
	}

	final void showLaneDepartureWarning(boolean right)
	{
		if (!testFinished)
		{
			soundController.playLdw();
			// The side comes from the departure callback: true shows the right-hand drawable.
			laneWarningImage.setImageDrawable(getResources().getDrawable(right ? R.drawable.ldw_right : R.drawable.ldw_left));
			laneWarningImage.setVisibility(View.VISIBLE);
			YoYo.with(Techniques.BounceIn).duration(600).interpolate(new AccelerateDecelerateInterpolator()).withListener(new ViewVisibleScheduleListener(this)).playOn(laneWarningImage);
		}
	}

	private void setBaseShape(boolean isSquare)
	{
		// Only the first fix after a reset picks the shape. Later calls keep it even if isSquare
		// differs.
		if (baseShapeRes == 0)
		{
			baseShapeRes = isSquare ? R.drawable.base_square : R.drawable.base_ellipse;
			speedBackground.setImageDrawable(getResources().getDrawable(baseShapeRes));
			trafficSignView.setBaseShapeRes(baseShapeRes);
		}
	}

	private void showLeftInspector()
	{
		// Acts only on the switch from no GPS to GPS. A NoGpsAlertTask is then posted 1000 ms
		// later on the calling thread's looper.
		if (!gpsMode)
		{
			leftInspector.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new NoGpsAlertTask(this), 1000);
		}
	}
	
	private void hideLeftInspector()
	{
		if (leftInspector.getVisibility() == View.VISIBLE)
			leftInspector.setVisibility(View.INVISIBLE);
	}
	
	// Closes the activity when the settings screen was cancelled
	private void handleSettingsResult(int requestCode, int resultCode)
	{
		// 1234 is the request code openSettings uses. Result code 0 is Activity.RESULT_CANCELED.
		if (requestCode == 1234 && resultCode == 0)
			finish();
	}
	
	private void initTracking()
	{
		// Mint starts first, so a failure in initAnalytics can be logged through it.
		initMint();
		initAnalytics();
	}

	private void initAnalytics()
	{
		try
		{
			GoogleAnalyticsTracker.initialize(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Mint.logException(e);
		}
	}

	private void initMint()
	{
		try
		{
			Mint.initAndStartSession(this, "MINT_API_KEY");
			Mint.enableDebug();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Mint.logException(e);
		}
	}
	
	private void startCreateThread()
	{
		Thread processThread = new Thread(new IOnRoadCreateRunnable(this, this));
		// The creation thread runs one step above normal priority.
		processThread.setPriority(Thread.NORM_PRIORITY + 1);
		processThread.start();
	}

	private void initActivity()
	{
		// Order matters. Settings must exist before checkLocation and later mode checks, and
		// screen size is needed before initWindow puts it into settingsIntent. initWindow calls
		// setContentView, which must come before initSurface looks up the preview view.
		if (!initialized)
		{
			initSettings();
			initStatistics();
			initScreenSize();
			initWindow();
			initSurface();
			checkLocation();
			initSound();
		}
		// This part runs on every call, in create and in each resume. It resets test state,
		// reloads views the first time only, and refreshes the GPS display and sound.
		resetState();
		initViews();
		resetTestImages();
		initNotifications();
		initDebugInfo();
		updateGpsState();
		updateSound();
		initialized = true;
	}

	private void initStatistics()
	{
		LocalStatisticsDBManager.getInstance(this);
	}
	
	private void checkLocation()
	{
		// Clears the new-session state only on a first run with location enabled.
		if (LocationProxy.getInstance(this, isSimulationMode()).isLocationEnabled() && SettingsManager.getInstance((IArAdasClient) this).isFirstAppRun())
			SettingsManager.getInstance((IArAdasClient) this).clearNewSession();
	}

	private void resetTestImages()
	{
		if (isTestMode())
		{
			testLaneImage.setImageDrawable(getResources().getDrawable(R.drawable.testing_lane_unchecked));
			testBubbleImage.setImageDrawable(getResources().getDrawable(R.drawable.testing_bubble_unchecked));
			testTailgatingImage.setImageDrawable(getResources().getDrawable(R.drawable.testing_tailgating_unchecked));
			testCollisionImage.setImageDrawable(getResources().getDrawable(R.drawable.testing_collision_unchecked));
			testLdwImage.setImageDrawable(getResources().getDrawable(R.drawable.testing_ldw_unchecked));
		}
	}
	
	private void initSettings()
	{
		settingsManager = SettingsManager.getInstance((IArAdasClient) this);
		purchasesManager = new InAppPurchasesManager(this, this, settingsManager);
		// Orientation starts unlocked, which allows shouldStartSettings to open settings.
		settingsManager.setOrientationLocked(false);
	}
	
	private void updateGpsState()
	{
		// In no-GPS mode a fix is simulated with an elliptical base. Otherwise gpsMode is cleared
		// and the no-GPS notice shows until a real fix arrives.
		if (!isNoGpsMode())
			showNoGpsAlert();
		else
			onGpsAvailable(false);
	}
	
	private void resetState()
	{
		plugChangeCount = 0;
		gpsMode = false;
		pendingSettingsLoad = true;
		detectionPaused = false;
		// All the timestamps share one reading. So LDW alerts wait 4000 ms and test drawing waits
		// 7500 ms from this reset.
		lastLaneAlertTime = lastLdwAlertTime = startTime = lastLaneTime = lastTailgatingTime = lastCollisionTime = lastLdwTime = Utils.monotonicMillis();
		ldwDetected = collisionDetected = laneDetected = tailgatingDetected = bubbleTested = testFinished = false;
		baseShapeRes = 0;
	}

	private void initSound()
	{
		soundController = SoundController.getInstance(this);
		tsrUnlocked = false;
	}
	
	private void initViews()
	{
		if (!initialized)
		{
			// Views are looked up only once, after setContentView in initWindow. Later calls keep
			// the same references.
			blackCurtain = (ImageView) findViewById(R.id.BlackCurtain);
			laneView = (LaneView) findViewById(R.id.LaneView);
			headwayText = (TextView) findViewById(R.id.TextHeadway);
			speedBackground = (ImageView) findViewById(R.id.SpeedBackground);
			laneWarningImage = (ImageView) findViewById(R.id.LDWImage);
			leftInspector = (LinearLayout) findViewById(R.id.LeftInspector);
			realModeLayout = (FrameLayout) findViewById(R.id.RealModeAdasLayout);
			testModeLayout = (FrameLayout) findViewById(R.id.TestModeAdasLayout);
			testCompletedLayout = (LinearLayout) findViewById(R.id.TestCompletedLayout);
			collisionWarningImage = (ImageView) findViewById(R.id.CollisionWarningImage);
			noGpsLayout = (LinearLayout) findViewById(R.id.NoGPSPrivilegesLayout);
			testLaneImage = (ImageView) findViewById(R.id.TestLaneImage);
			testBubbleImage = (ImageView) findViewById(R.id.TestBubbleImage);
			testTailgatingImage = (ImageView) findViewById(R.id.TestTailgatingImage);
			testCollisionImage = (ImageView) findViewById(R.id.TestCollisionImage);
			testLdwImage = (ImageView) findViewById(R.id.TestLDWImage);
			recordButton = new RecordButton(this);
			carBubbleView = new CarBubbleView(this);
			isaView = new ISAView(this, 2.5F);
			speedometerView = new SpeedometerView(this, 4000);
			trafficSignView = new TrafficSignView(this, baseShapeRes);
			
			new ChangeGPSSettingsButton(this);
		}
	}
	
	private void initScreenSize()
	{
		Point size = Utils.getScreenSize(this);
		// A reported dimension of 0 falls back to 800 by 480.
		screenWidth = size.x == 0 ? 800 : size.x;
		screenHeight = size.y == 0 ? 480 : size.y;
	}
	
	private void initSurface()
	{
		SurfaceView cameraPreview = (SurfaceView) findViewById(R.id.SurfacePreview);
		try
		{
			// Removing first keeps a repeated setup from registering this callback twice. A
			// failure here is only logged.
			cameraPreview.getHolder().removeCallback(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Mint.logException(e);
		}
		cameraPreview.getHolder().addCallback(this);
		frameIndex = 0;
	}
	
	private void initDebugInfo()
	{
		if (settingsManager.isShowDebugInfo())
			headwayText.setVisibility(View.VISIBLE);
		else
			headwayText.setVisibility(View.GONE);
		if (isNoGpsMode())
			onSpeedUpdate(90.0F, false, false, true);
	}
	
	private void initWindow()
	{
		// The title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Window window = this.getWindow(); 
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_adas);
		// The intent carries this activity's class name and the screen size. It is reused by every
		// openSettings call.
		settingsIntent = new Intent(this, SettingsActivity.class).putExtra("from", ArAdasActivity.class.getName()).putExtra("screen_width", screenWidth).putExtra("screen_height", screenHeight);
	}
	
	private void startSettingsOrShowSplash()
	{
		if (shouldStartSettings())
			startSettings();
		else
			showSplash();
	}

	private boolean shouldStartSettings()
	{
		// Settings open only in portrait or on a first run, with a settings load pending and the
		// orientation not locked.
		return (Utils.isPortrait(this) || settingsManager.isFirstAppRun())
				&& pendingSettingsLoad
				&& settingsManager != null
				&& !settingsManager.isOrientationLocked();
	}

	private void startSettings()
	{
		pendingSettingsLoad = false;
		// Notifications are cleared before the settings screen opens.
		NotificationsCenterView.getInstance(this, isTestMode()).clear();
		final Thread t = new Thread(new OpenSettingsRunnable(this));
		t.start();
	}

	private void refreshSettings()
	{
		// Settings refresh only when online and no load is pending. The flag then stays set until
		// startSettings clears it.
		if (Utils.isNetworkAvailable(this) && !pendingSettingsLoad)
		{
			pendingSettingsLoad = true;
			if (settingsManager != null)
			{
				settingsManager.init();
			}
		}
	}
	
	private void showRealMode()
	{
		realModeLayout.setVisibility(View.VISIBLE);
		testModeLayout.setVisibility(View.GONE);
	}
	
	private void showTestMode()
	{
		testCompletedLayout.setVisibility(View.GONE);
		testModeLayout.setVisibility(View.VISIBLE);
		realModeLayout.setVisibility(View.GONE);
	}
	
	final void openSettings()
	{
		if (navigationTransitionView != null)
			navigationTransitionView.hide();
		// The request code here is the one handleSettingsResult checks when settings return.
		startActivityForResult(settingsIntent, 1234);
	}
	
	private void initNotifications()
	{
		// The navigation transition view is created outside no-GPS mode, or in simulation mode.
		if (!isNoGpsMode() || isSimulationMode())
			navigationTransitionView = NavigationAppTransitionView.getInstance(this);
		NotificationsCenterView.getInstance(this, isTestMode());
	}
	
	private void updateSound()
	{
		if (settingsManager.isEnableSounds())
			soundController.unmute();
		else
			soundController.mute();
	}
	
	private void shutdownSystem()
	{
		try
		{
			arAdasSystem.shutdown();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void showDebugInfo(DetectionInfo detectionInfo)
	{
		if (settingsManager.isShowDebugInfo())
		{
			// Builds text such as "25fps, 30m, Horizon X: 400, Algo Elp. Time: 12ms" from the
			// meters' window averages and the detection values.
			headwayText.setText(Integer.toString((int) arAdasSystem.getFpsMeter().getWindowAverage())
					+ "fps, " + Integer.toString((int) detectionInfo.getCarDistance())
					+ "m, Horizon X: " + Integer.toString(detectionInfo.getVanishingX())
					+ ", Algo Elp. Time: " + Integer.toString((int) arAdasSystem.getAlgoTimeMeter().getWindowAverage())
					+ "ms");
			// Alpha 0x81 gives a half-transparent white panel with black text in bright scenes,
			// and the reverse in dark scenes.
			headwayText.setBackgroundColor(arAdasSystem.isBrightScene() ? 0x81FF_FFFF : 0x8100_0000);
			headwayText.setTextColor(arAdasSystem.isBrightScene() ? Color.BLACK : Color.WHITE);
		}
	}
	
	private void showSplash()
	{
		if (!Constants.splashShown)
		{
			// The splash thread starts only once.
			Constants.splashShown = true;
			new Thread(new StartVideoSplashFromArAdasRunnable(this, this)).start();
		}
	}
	
	private void releasePurchases()
	{
		if (purchasesManager != null)
		{
			// Clearing the field means a second call does nothing.
			purchasesManager.restorePurchases();
			purchasesManager = null;
		}
	}

	private void unlockTsr()
	{
		tsrUnlocked = true;
		settingsManager.enableFlag(EProductTypes.TSR.GetSku());
		settingsManager.markStoreRequestFinished();
	}

	private void unlockDashboard()
	{
		settingsManager.enableFlag(EProductTypes.DASHBOARD.GetSku());
		settingsManager.markStoreRequestFinished();
	}
	
	private void unlockDvr()
	{
		recordButton.unlock();
		settingsManager.enableFlag(EProductTypes.DVR.GetSku());
		settingsManager.markStoreRequestFinished();
	}

	private void unlockPro()
	{
		// The three unlock steps each enable their product flag and mark the store request
		// finished.
		unlockDashboard();
		unlockDvr();
		unlockTsr();
	}

	private void stopSystem()
	{
		try
		{
			// The shutdown IOException is handled inside shutdownSystem. Any other exception skips
			// saveStatistics and is logged.
			shutdownSystem();
			saveStatistics();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Mint.logException(e);
		}
	}

	private void notifySurfaceReady()
	{
		// Runs after arAdasSystem.initialize, so notification sync starts once the system is set
		// up.
		NotificationsCenterView.getInstance(this, isTestMode()).startSync();
	}

	private void hideCurtain()
	{
		// A one-second fade reveals the preview on resume. showCurtain below reverses it on pause.
		YoYo.with(Techniques.FadeOut).duration(1000).playOn(blackCurtain);
	}

	private void showCurtain()
	{
		YoYo.with(Techniques.FadeIn).duration(1000).playOn(blackCurtain);
	}
}
