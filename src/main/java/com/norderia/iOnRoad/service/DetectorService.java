/*
 * Runs the Android service behind a camera-based driving assistant. It opens the camera and passes
 * each preview frame to native image analysis, then turns the results into forward-collision,
 * lane-departure, following-distance and speed-limit alerts. Orientation and location callbacks
 * keep speed, bearing, acceleration and camera pitch in fields that the frame callback reads, and
 * DriveStats gathers the per-drive records. startDetection and stopDetection bracket a drive: the
 * first runs a package integrity check, opens the camera, takes a wake lock and registers
 * listeners, and the second undoes these and saves calibration data, drive totals and a parking
 * snapshot. A client set through setListener receives detection and location updates; without one,
 * alerts bring up AlertActivity instead.
 */
package com.norderia.iOnRoad.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.norderia.iOnRoad.AnalyticsEvents;
import com.norderia.iOnRoad.R;
import com.norderia.iOnRoad.RuntimeConfig;
import com.norderia.iOnRoad.SoundPlayer;
import com.norderia.iOnRoad.carlocator.ParkingCredits;
import com.norderia.iOnRoad.carlocator.ParkingSpot;
import com.norderia.iOnRoad.carlocator.SaveParkingActivity;
import com.norderia.iOnRoad.device.HardwareMonitor;
import com.norderia.iOnRoad.device.LocationProvider;
import com.norderia.iOnRoad.iOnRoad;
import com.norderia.iOnRoad.stats.AccelerationAlert;
import com.norderia.iOnRoad.stats.DriveStats;
import com.norderia.iOnRoad.stats.EndCause;
import com.norderia.iOnRoad.stats.ForwardCollisionAlert;
import com.norderia.iOnRoad.stats.FrameRecord;
import com.norderia.iOnRoad.stats.LaneDepartureAlert;
import com.norderia.iOnRoad.stats.LocationRecord;
import com.norderia.iOnRoad.stats.Metrics;
import com.norderia.iOnRoad.stats.StopEvent;
import com.norderia.iOnRoad.stats.VideoState;
import com.norderia.iOnRoad.ui.AlertActivity;
import com.norderia.iOnRoad.ui.AlertType;
import com.norderia.iOnRoad.ui.DetectorClientActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Implements the camera, sensor, location and media-scanner callback interfaces, so frames, sensor
 * readings, fixes and scanner events all arrive on this one object and share its fields.
 */
public class DetectorService extends Service
		implements Camera.PreviewCallback, SensorEventListener, LocationListener,
		MediaScannerConnection.MediaScannerConnectionClient,
		DriveListener, ServiceControl
		{
	
	// Preview state
	Camera camera;
	private SurfaceHolder surfaceHolder;
	/**
	 * True once the preview buffer has been handed back to the camera and the code is waiting for
	 * the next frame, and false while a frame is being processed. The exception path in
	 * onPreviewFrame re-queues the buffer only when this is false, so the single buffer is not
	 * queued twice.
	 */
	boolean previewPaused;
	/**
	 * Whether a display surface is attached to the current camera. While false and the orientation
	 * is unchanged, setPreviewSurface can attach a surface without restarting the preview.
	 * releaseCamera clears it.
	 */
	private boolean previewSet;
	/**
	 * When true, the preview is rotated 180 degrees and every native conversion or analysis call
	 * receives true as its last flag. startDetection reads it from "opposite_display", and
	 * setPreviewSurface replaces it.
	 */
	private boolean oppositeDisplay;
	/**
	 * The one callback buffer reused for every frame. It holds a 12-bit-per-pixel YUV frame of
	 * width*height*1.5 bytes, so a 640x480 preview needs 460800 bytes.
	 */
	byte[] previewBuffer;
	/**
	 * Set once a supported preview size has been chosen. Later camera openings reuse the size
	 * stored in RuntimeConfig without searching again.
	 */
	private boolean resolutionFound;
	private VideoRecorder videoRecorder;
	/**
	 * Last result of IsBlackImage. The client is notified only when the result changes.
	 */
	private boolean blackImage;
	/**
	 * Time in milliseconds of the last black-image check, which limits the check to one every 500
	 * ms.
	 */
	private long lastBlackCheck;
	/**
	 * Latest analysis result. It is passed to and from native code as a 12-float array and kept
	 * between runs in the "result_data" preference.
	 */
	private DetectionResult detection = new DetectionResult(this);
	/**
	 * Set once speed exceeds 20 km/h. A stop event is opened only after this, so standing still
	 * before the first real movement logs no stop.
	 */
	private boolean wasMovingFast;

	/**
	 * Read from "burst_mode" when a client attaches. When set, prepareSnapshot schedules several
	 * consecutive frames instead of one.
	 */
	private boolean burstMode;
	/**
	 * Number of upcoming frames to save as photos. onPreviewFrame takes one per frame, and
	 * prepareSnapshot ignores new requests while it is above zero.
	 */
	private int snapshotsRemaining;
	/**
	 * Checked when analysis reports a failure: 786 selects the band-table error message, and any
	 * other value is sent as the detector error argument.
	 */
	public static int lastErrorCode = -1;

	/**
	 * Time in milliseconds of the last processed frame. stopVideoRecording treats a gap of 3000 ms
	 * or more as a stalled pipeline and reports the video as not saved.
	 */
	private long lastPreviewTime = 0L;
	/**
	 * Cleared at the start of each analyzed frame and set by processDetection when the time gap
	 * drops below 0.7 s. It is then pushed to DriveStats.
	 */
	private boolean distanceWarning;

	// System references
	private TrackingSession analytics;
	private SensorManager sensorManager;
	private PowerManager powerManager;
	/**
	 * Screen-dim wake lock held from a successful startDetection until stopDetection.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Attached client, or null when none is bound. Null sends alerts to AlertActivity, lets
	 * stopDetection release the camera, and opens the background branch in startDetection.
	 */
	private DetectorCallback listener;
	/**
	 * Created on first use by scanMediaFile and disconnected in onDestroy.
	 */
	private MediaScannerConnection mediaScanner;
	private BatteryReceiver batteryReceiver;
	/**
	 * When false, updateStatus shows No_GPS in place of any state other than Idle.
	 */
	private boolean gpsAvailable;
	public AlertNotifier notifier;
	/**
	 * Set by setPendingStop. It makes the next clearListener end the drive even if background
	 * running would otherwise continue. Both setListener and clearListener reset it.
	 */
	private boolean stopPending;
	
	/**
	 * Time in milliseconds of the previous analyzed frame, used for the frame rate and the
	 * closing-speed test. It is 0 until the first analyzed frame.
	 */
	long lastFrameTime = 0L;
    /**
     * Speed in km/h, converted from the fix speed in m/s by multiplying by 3.6.
     */
    private float speed;
    /**
     * Change of speed in km/h per second between consecutive fixes. Below -3 it raises the
     * collision-alert speed threshold.
     */
    private float acceleration;
    private float bearing;
    /**
     * Turn rate in degrees per second, wrapped into -180..180. It is passed truncated to an int to
     * AnalyzeImage.
     */
    private float bearingRate;
    /**
     * Time of the previous fix that had a bearing. 0 means none yet, so no rate is computed from
     * the first one; startDetection resets it.
     */
    private long lastBearingTime;
    private double latitude;
    private double longitude;
    private int altitude;
    private float accuracy;
    /**
     * Stop event opened when the vehicle comes to a halt. It is added to the drive record when the
     * vehicle moves again or the drive ends.
     */
    private StopEvent locationLog;

    // Calibration
    private boolean testMode;
    /**
     * Fallback horizon row in preview pixels, derived from the camera pitch by updateBottomLine.
     */
    private int roadHeight = 0;

    // Detection flags
    public static boolean debugMode;
    /**
     * True between onStartCommand and onDestroy. clearListener acts on the drive only while it is
     * set.
     */
    public static boolean running;
    public static boolean calibrated;
    /**
     * True between a successful startDetection and stopDetection. Both methods return at once when
     * it already has the target value.
     */
    public static boolean active;
    /**
     * When set, frames are still analyzed but no alerts, scoring or failure reports are produced.
     */
    public static boolean analysisDisabled;

    // Alerts
    private UiHandler uiHandler;
    private long fcwStartTime;
    /**
     * Time of the last frame that met the collision condition. processDetection closes the alert
     * once 1000 ms pass without an update.
     */
    private long fcwLastTime;
    /**
     * Time of the last location fix. Also used for acceleration, and the parking snapshot treats 4
     * s without a fix like low speed.
     */
    private long lastLocationTime;
    private long ldwLastTime;
    /**
     * Non-null while a collision alert is open. It also blocks new lane-departure and bubble
     * alerts.
     */
    private ForwardCollisionAlert fcwAlert;
    /**
     * Non-null while a lane-departure alert is open. processDetection closes it after 1000 ms
     * without a lane offset.
     */
    private LaneDepartureAlert ldwAlert;
    /**
     * Time of the last snapshot stored for the parking locator. startDetection sets it to 0 so the
     * first eligible frame is captured.
     */
    private long lastGeneralSnapshot;

	/**
	 * Lane offset of the previous processed frame. A new lane alert needs both this and the
	 * current offset to be non-zero, so a single-frame offset does not fire.
	 */
	private long lastLaneOffset;
	private long ldwStartTime;
	/**
	 * Time of the last frame that met the bubble condition. A sound plays only after 5 s without
	 * one.
	 */
	private long lastBubbleTime;

	/**
	 * Time gap in seconds from the previous processDetection call, despite the name. A distance
	 * state is reported only when both this and the current gap are positive.
	 */
	private float prevDistance;
	private AccelerationAlert accAlert;
	/**
	 * Count of consecutive analyzed frames with a measured distance. A time gap is recorded from 2
	 * frames, and the bubble alert needs 5.
	 */
	private int consecutiveDetections;
	/**
	 * Time of the last processDetection call, used as the interval for safety-point scoring. 0
	 * after startDetection, so the first call does not score distance states.
	 */
	private long lastDistanceTime;
	/**
	 * Previous over-limit state. The limit sound plays only on the change from false to true.
	 */
	private boolean overSpeedLimit;
	/**
	 * Time of the last stored location record. Records are added at most every 5 s.
	 */
	private long lastLocationSaveTime;
	/**
	 * Boxed so that null means "preference not read yet". startDetection resets it so a changed
	 * "is_tablet" setting applies to the next drive.
	 */
	private Boolean isTablet;

	/**
	 * Recent half-size JPEG frames. saveParkingSnapshot picks one by capture time.
	 */
	private SnapshotBuffer snapshotBuffer;

	/**
	 * Set when the start-up check or the analysis fails, so an analysis failure is reported once
	 * per drive. startDetection clears it after the check passes.
	 */
	private boolean failed;

	/**
	 * Paths waiting for the media scanner to connect. onMediaScannerConnected drains it.
	 */
	private List<String> scanQueue = new ArrayList<String>();

	@Override
	public void onCreate() {
		Log.i("iOnRoad", "Service Created");
		com.google.android.apps.analytics.easytracking.a.a().a(this);
        iOnRoad.init(this);
		RuntimeConfig.init(this);
        // Runs after RuntimeConfig.init because it formats the screen and preview sizes from
        // RuntimeConfig into the drive record.
        loadSettings();
		
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Test mode comes from the "test_mode" preference that loadSettings has just copied into
        // DriveStats.
        testMode = DriveStats.getInstance().testMode;

        // In test mode no location provider is started, so onLocationChanged never runs and speed
        // stays at the fixed value set below.
        if (!testMode) LocationProvider.init(this);
        
  		notifier = new AlertNotifier(this);
		SoundPlayer.init(this);

  		// Restore the detection data from the previous run
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the record written by stopDetection: 12 floats joined by commas. An empty string
        // means no earlier run saved one.
        String data = settings.getString("result_data", "");
  		if (!data.equals("")){
  			String[] fields = data.split(",");
  			// Only a record of exactly 12 fields is used. A record with any other count leaves the
  			// detection defaults in place.
  			if (fields.length == 12){
  				float[] floats = new float[12];
  				for(int i=0; i< 12; i++){
  					floats[i] = Float.parseFloat(fields[i]);
  				}
  				detection.readFrom(floats);
  				
  				// The restored values seed the next analysis, but the run starts as already
  				// calibrated and with no lane offset.
  				detection.calibrating = false;
  				detection.laneOffset = 0;
  			}
  		}

  		// The handler is created before the battery receiver, which is given it as its message
  		// target.
  		uiHandler = new UiHandler(this);
		batteryReceiver = new BatteryReceiver(this, uiHandler);
  		batteryReceiver.register();

        // The power monitor wraps the battery receiver. It is started last, after every field it
        // may call back into through the DriveListener and ServiceControl arguments is set.
        powerMonitor = new PowerMonitor(batteryReceiver);
		snapshotBuffer = new SnapshotBuffer();
  		videoRecorder = new VideoRecorder(this, this);

  		if (testMode || debugMode) {
  			// A fixed 60 km/h in test or debug mode keeps every frame above the 10 km/h analysis
  			// threshold.
  			speed = 60.0f;
  		}
        powerMonitor.start(this, this, testMode);
	}
	
    /**
     * Copies preferences and device facts into the shared DriveStats record and returns it. It is
     * called at creation and again at each startDetection, so settings changed between drives
     * apply to the next one.
     */
    private DriveStats loadSettings(){
    	DriveStats config = DriveStats.getInstance();
    	// Creates the record when none exists yet.
    	if (config == null) {
    		config = DriveStats.newInstance();
    	}
    	
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        debugMode = preferences.getBoolean("debug_mode", false);
        config.userId = resolveUserId(this, preferences);
        config.appVersion = getAppVersion(this);
        config.deviceModel = Build.MODEL;
        config.osVersion = Build.VERSION.RELEASE;
        config.buildName = iOnRoad.getBuildName();
        config.maxMemory = Runtime.getRuntime().maxMemory();
        // Locale.US keeps the digits ASCII whatever the device language.
        config.screenSize = String.format(Locale.US, "%dx%d", RuntimeConfig.screenWidth, RuntimeConfig.screenHeight);
        config.previewSize = String.format(Locale.US, "%dx%d", RuntimeConfig.previewWidth, RuntimeConfig.previewHeight);
    	config.bubbleAlertEnabled = preferences.getBoolean("bubble_alert", true);
    	config.ldwAlertEnabled = preferences.getBoolean("ldw_alert", true);
    	config.activeSound = preferences.getBoolean("active_sound", true);
    	config.useSpeaker = preferences.getBoolean("use_speaker", true);
    	config.yellowAlertTime = preferences.getFloat("yellow_alert", 2.5f);
    	config.redAlertTime = preferences.getFloat("red_alert", 1.5f);
    	config.bubbleAlertTime = preferences.getFloat("bubble_alert_time", 0.7f);
    	config.batteryLevelHigh = preferences.getInt("battery_level_high", 20);
    	config.batteryLevelLow = preferences.getInt("battery_level_low", 10);
    	config.hoodVisibility = preferences.getInt("hood_visibility", 0);
    	config.distanceChange = preferences.getInt("dist_change", 0);
    	config.saveParking = preferences.getString("save_parking", getString(R.string.save_parking_ask));
    	config.parkingNotification = preferences.getBoolean("parking_notification", true);
    	config.summaryNotification = preferences.getBoolean("summary_notification", true);
    	// Units count as metric only when the stored value equals the km/h string. The default is
    	// km/h.
    	boolean metric = preferences.getString("list_speed_units",
    		getString(R.string.speed_units_kmh)).equals(getString(R.string.speed_units_kmh));
    	config.speedLimit = preferences.getInt("speed_limit", 0);
    	// The limit is stored in km/h internally. For example, a 60 mph setting becomes 60 /
    	// 0.621371 = 96.56, truncated to 96 km/h.
    	if (!metric) {
    		// Convert the limit from mph to km/h
    		config.speedLimit = (int)(config.speedLimit / 0.621371f);
    	}
        // test_mode is read fresh here. stopDetection resets the preference to false, so test mode
        // lasts one drive.
        config.testMode = preferences.getBoolean("test_mode", false);
        
        // The first matching account's name is kept in the record and saved as "email_account".
        Account account = findAccount(this);
        if (account != null){
        	config.accountName = account.name;
        	config.accountType = account.type;
        	preferences.edit().putString("email_account", config.accountName).commit();
        }
        
        config.prepare();
        config.initialBearing = preferences.getFloat("initial_bearing", 0.5f);
        
        FlurryAgent.setUserId(config.userId);
        
    	return config;
    }
    
	/**
	 * Returns the stored "user_id", creating it on first use. It tries the telephony device ID
	 * first. If that is null, it uses ANDROID_ID, a dash and a CRC32 of the first account's name
	 * and type, or System.nanoTime when there is no account.
	 */
	public static String resolveUserId(Context context, SharedPreferences preferences) {
		// Resolve a unique ID for the device.
        // Save the id in preferences the first time and use it from now on
        String uid = preferences.getString("user_id", "");
        if (uid.equals("")){
        	// getDeviceId can return null, for example on devices without telephony, which leads
        	// to the fallback below.
        	uid = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	        if (uid == null){
	        	Account account = findAccount(context);
				long checksum;
				if (account != null){
					CRC32 crc = new CRC32();
					crc.update((account.name + account.type).getBytes());
					checksum = crc.getValue();
				}
				else{
					// The nanoTime fallback yields a different ID each time one is generated; the
					// value is then fixed by being stored.
					checksum = System.nanoTime();
				}
				uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
		        		+ "-" + Long.toString(checksum);
	        }
	        // Stored at once, so every later call returns the same ID without querying the device.
	        preferences.edit().putString("user_id", uid).commit();

            // Parking credits are seeded with 5 only while a new ID is being created, and only
            // when no "clc" value exists yet.
            if (preferences.getString("clc", null) == null) {
                ParkingCredits.init(preferences, uid, 5);
            }
        }
		return uid;
	}

    /**
     * Returns the versionName of the package that owns the context's class, or an empty string
     * when the package is not found.
     */
    public static String getAppVersion (Context context) {
        String appVersion = "";
        try {
        	ComponentName compName = new ComponentName(context, context.getClass().getName());
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
            		compName.getPackageName(), 0);
            appVersion = pInfo.versionName;
        }
        catch(PackageManager.NameNotFoundException e){}
        return appVersion;
    }
    
    /**
     * Picks the first Google account, else the first Facebook login account, else any account.
     * Returns null when the device has none.
     */
    private static Account findAccount (Context context) {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts.length == 0){
            accounts = manager.getAccountsByType("com.facebook.auth.login");
        }
        if (accounts.length == 0){
	        accounts = manager.getAccounts();
        }
        if (accounts.length == 0){
        	return null;
        }
        return accounts[0];
    }
	
	/**
	 * Teardown order matters: stopDetection(false) skips the user-request shortcut and closes and
	 * uploads the current record, so it runs before DriveStats.clear. Native Finalize and the
	 * location provider shutdown follow.
	 */
	@Override
	public void onDestroy(){
		Log.i("iOnRoad", "Service Destroyed");
        
        powerMonitor.stop();
        batteryReceiver.unregister();
		stopDetection(false);
		DriveStats.clear();
		Finalize();
		LocationProvider.shutdown();
	
		if (mediaScanner != null){
			mediaScanner.disconnect();
			mediaScanner = null;
		}

        running = false;
        
        notifier.cancel();
        RuntimeConfig.release();
	}

	/**
	 * Returning START_STICKY asks the system to restart the service after it is killed. Each start
	 * also sets running and shows the notification.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		running = true;
		notifier.show();
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Drive detection updates the notification only while no detection is running, so it does not
	 * override the Active state.
	 */
	@Override
	public final void onDriveDetected() {
		if (!active) {
			updateStatus(ServiceState.Detecting_Drive);
		}
	}

	@Override
	public final void onDriveIdle() {
		if (!active) {
			updateStatus(ServiceState.Idle);
		}
	}

	/**
	 * Starts a drive unless one is active. It runs the integrity check, opens the camera if
	 * enabled, takes the wake lock, registers sensors and location, starts the drive record, and
	 * either opens the client activity or goes to background mode. Any failure before the camera
	 * opens leaves active false.
	 */
	@Override
	public final void startDetection(boolean manual, float speed) {
		if (active) return;
	
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// With "use_camera" off, the drive runs without a camera. camera stays null, and
		// stopDetection then reports the drive as run without a camera.
		boolean enableCamera = settings.getBoolean("use_camera", true);
		boolean autoRunApp = settings.getBoolean("auto_run_app", true);
        oppositeDisplay = settings.getBoolean("opposite_display", false);

		// Copy protection check
		try {
			// The start-up check combines the first signing certificate with the CRC of
			// classes.dex from the installed package file. A missing signature or missing entry
			// stops start-up with its own error code.
			final PackageManager packageManager = getPackageManager();
			final PackageInfo packageInfo = packageManager.
				getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			final Signature[] signatures = packageInfo.signatures;
			if (signatures == null) {
				failed = true;
				uiHandler.sendMessage(uiHandler.obtainMessage(
						R.id.detector_error, 0, 1365));
				AnalyticsEvents.track(AnalyticsEvents.CATEGORY_DETECTOR,
						AnalyticsEvents.ACTION_SIGNATURE_MISSING, "");
				FlurryAgent.onEvent(AnalyticsEvents.FLURRY_SIGNATURE_MISSING);
				return;
			}
			final ZipFile file = new ZipFile(getApplicationInfo().sourceDir);
			final ZipEntry entry = file.getEntry("classes.dex");
			if (entry == null) {
				failed = true;
				uiHandler.sendMessage(uiHandler.obtainMessage(
						R.id.detector_error, 0, 1638));
				AnalyticsEvents.track(AnalyticsEvents.CATEGORY_DETECTOR,
						AnalyticsEvents.ACTION_DEX_MISSING, "");
				FlurryAgent.onEvent(AnalyticsEvents.FLURRY_DEX_MISSING);
				return;
			}

			// Everything seems OK. Verify the signature
			int errorCode = Check(signatures[0].hashCode() ^ (int) entry.getCrc());
			// Any result from Check other than this one value marks the run failed. The returned
			// value goes to the UI as arg1.
			if (errorCode != 8791243) {
				failed = true;
				uiHandler.sendMessage(uiHandler.obtainMessage(
						R.id.detector_error, errorCode, 1911));
				// Only a zero result from Check is tracked as an analytics event.
				if (errorCode == 0){
					AnalyticsEvents.track(AnalyticsEvents.CATEGORY_DETECTOR,
							AnalyticsEvents.ACTION_CHECK_FAILED, "");
					FlurryAgent.onEvent(AnalyticsEvents.FLURRY_CHECK_FAILED);
				}
				return;
			}
		} 
		catch (Exception e) {
			// The check could not be completed; don't start the detection
			return;
		}
		// Cleared only after the check passes, so a new drive can report an analysis failure
		// again.
		failed = false;
		
		// Start the camera
		if (enableCamera){
			// A camera that cannot be opened aborts the start. active stays false, so a later call
			// can try again.
			if (!initCamera()){
				return;
			}
		}

        active = true;
		analytics = new TrackingSession();
		com.google.android.apps.analytics.easytracking.a.a().a(analytics);
		// Each drive is one analytics session, ended in stopDetection.
		FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));

		AnalyticsEvents.track(AnalyticsEvents.CATEGORY_DETECTOR,
				AnalyticsEvents.ACTION_START, "");
        if (manual) {
        	FlurryAgent.onEvent(AnalyticsEvents.FLURRY_MANUAL_START);
        }
        if (!autoRunApp) {
        	FlurryAgent.onEvent(AnalyticsEvents.FLURRY_BACKGROUND_RUN);
        }

		// The dim wake lock keeps the screen on for the whole drive. It is released in
		// stopDetection.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getString(R.string.app_name));
		wakeLock.acquire();
		
		isTablet = null;
		// The orientation sensor drives the pitch estimate and the client's level display.
		// Accelerometer and gyroscope readings are only logged.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(
				Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(
				Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		if (RuntimeConfig.verboseLogging){
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(
				Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
		}
		// The acceleration-event capture flag starts each drive cleared.
		forceAccEvent = false;
		
    	// Per-drive trackers are reset, so the first fix does not compute a bearing rate from the
    	// previous drive's data.
    	prevDistance = 0.0f;
    	lastDistanceTime = 0;
    	lastBearingTime = 0;
    	bearingRate = 0;

        if (!testMode) {
        	LocationProvider.getInstance().requestUpdates(this, 0);
        }
        
        // The caller's speed is used until the first GPS fix replaces it.
        this.speed = speed;

        lastGeneralSnapshot = 0;
    	
    	// Snapshots from a previous drive must not be picked as this drive's parking snapshot.
    	snapshotBuffer.clear();
    	
        // Settings are reloaded so preferences changed since creation apply. start also records
        // whether no client is attached yet.
        DriveStats config = loadSettings();
        config.start(manual, listener == null, enableCamera);

        boolean background = false;
		// Without a client, the detector screen is opened if auto-run is on. Otherwise the drive
		// continues with a background notification.
		if (listener == null){
			if (autoRunApp){
				// Run detector view
				Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClassName(this, DetectorClientActivity.class.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			else{
				notifier.showBackground();
				background = true;
			}
		}
        // In background mode, the notification set by showBackground stays in place instead of the
        // Active state.
        if (!background){
        	updateStatus(ServiceState.Active);
        }
        
        // Enter full battery monitoring mode
        batteryReceiver.setFullMonitoring(true);
        
        // Monitor hardware
        if (!HardwareMonitor.started){
        	// The hardware monitor is started only when its static started flag is clear.
        	new HardwareMonitor(this, uiHandler, manual).start();
        }
        
        if (config.activeSound){
        	SoundPlayer.activate();
        }
	}

	/**
	 * Ends the current drive, unless a user request should keep it running. It releases the wake
	 * lock and listeners, closes the record, reports summary analytics, saves calibration and
	 * parking data for long enough drives, uploads stats, prepares a fresh record and may stop the
	 * service.
	 */
	@Override
	public final void stopDetection(boolean userRequest) {
		if (!active) return;
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// With "auto_close_app" on, a user stop also tells the client to close the app.
		boolean autoCloseApp = settings.getBoolean("auto_close_app", false);
		
		// A user stop ends the drive only when a camera is open and either auto-close is on or no
		// client is attached. Otherwise it returns early, showing the highlights page if both a
		// client and a camera are present.
		if (userRequest && (!autoCloseApp && listener != null || camera == null)) {
			if (listener != null && camera != null) {
				// Show the highlights page
				listener.showHighlights();
			}
			return;
		}
		
		// active is cleared before teardown, so a nested call returns at the top.
		active = false;

    	// Ensure that the device can go into deep sleep next time
		wakeLock.release();
		// Unregistering this listener removes all three sensor registrations made at start.
		sensorManager.unregisterListener(this);
		if (!testMode) {
			LocationProvider.getInstance().removeUpdates(this);
		}
		batteryReceiver.setFullMonitoring(false);
    	
        DriveStats config = DriveStats.getInstance();
        // A stop event still open when the drive ends is added to the record.
        if (locationLog != null){
        	config.addStopEvent(locationLog);
        	locationLog = null;
        }
        // Unmounted is the default end cause. saveParkingSnapshot accepts it along with Exit.
        if (config.endCause == EndCause.NotSet) {
        	config.endCause = EndCause.Unmounted;
        }
        config.oppositeDisplay = oppositeDisplay;
    	config.analysisTime = Metrics.analysisTime.mean();
    	config.frameRate = Metrics.frameRate.mean();
        // The record is closed here, before the summary below reads its frame counters and
        // stopTime.
        config.close();
		
        if (!testMode) {
			FlurryAgent.onEvent(userRequest ? AnalyticsEvents.FLURRY_USER_STOP : AnalyticsEvents.FLURRY_AUTO_STOP);
		}

		// Track usage summary
		if (camera == null){
			// The summary reports only the first case that applies: no camera, nothing analyzed,
			// neither distance nor vehicle, no distance, no vehicle, or full detection.
			FlurryAgent.onEvent(AnalyticsEvents.FLURRY_NO_CAMERA);
		}
		else if (config.analyzedFrames == 0){
			FlurryAgent.onEvent(AnalyticsEvents.FLURRY_NOTHING_ANALYZED);
		}
		else if (config.distanceFrames == 0 && config.vehicleFrames == 0){
			FlurryAgent.onEvent(AnalyticsEvents.FLURRY_NO_VEHICLE_NO_DISTANCE);
		}
		else if (config.distanceFrames == 0){
			FlurryAgent.onEvent(AnalyticsEvents.FLURRY_NO_DISTANCE);
		}
		else if (config.vehicleFrames == 0){
			FlurryAgent.onEvent(AnalyticsEvents.FLURRY_NO_VEHICLE);
		}
		else{
			FlurryAgent.onEvent(AnalyticsEvents.FLURRY_FULL_DETECTION);
		}
		AnalyticsEvents.track(AnalyticsEvents.CATEGORY_DETECTOR,
				AnalyticsEvents.ACTION_STOP, "");
		
		com.google.android.apps.analytics.easytracking.a.a().c();
		FlurryAgent.onEndSession(this);
		
		analytics = null;
        
    	// Without a client, the camera is released here. With one, the client keeps its preview
    	// and is sent a level orientation.
    	if (listener == null){
            releaseCamera();
        }
        else{
        	listener.onOrientationChanged(0.0f, 0.0f);
        }
        
        boolean autoRunService = settings.getBoolean("auto_run_service", false);
        if (autoCloseApp && listener != null){
        	// The Activity will finish the app on return
        	listener.closeApp(false);
        }
        
        long dtms = config.stopTime - config.startTime;
        // && binds tighter than ||, so debug mode alone always saves. Otherwise the drive must be
        // outside test mode, longer than 60 s and have some analyzed time; a 45 s drive saves
        // nothing.
        if (!testMode && dtms > 60 * 1000 && config.getAnalyzedTime() > 0 || debugMode) {
        	// Save alert data for the next run
        	float[] floats = new float[12];
        	// The 12 floats are joined by commas in the format onCreate parses back.
        	detection.writeTo(floats);
        	String data = Float.toString(floats[0]);
        	for (int i = 1; i < 12; i++) {
        		data += "," + Float.toString(floats[i]);
        	}
        	PreferenceManager.getDefaultSharedPreferences(this)
        		.edit().putString("result_data", data).commit();
	    	// Safety points and drive time are added only when at least one frame was analyzed.
	    	saveDriveStats(settings, config);
	    	
			saveParkingSnapshot();
        }

        // Send the drive statistics
        boolean dontSend = settings.getBoolean("dont_send_stats", false);
        // Stats are uploaded unless the user opted out. Drives of 3 s or less are never sent.
        if (!dontSend && dtms > 3 * 1000){
        	config.upload(this);
        }

        // A fresh record is prepared for the next drive. test_mode is reset so test mode covers a
        // single drive.
        DriveStats.newInstance().prepare();
        settings.edit().putBoolean("test_mode", false).commit();

    	updateStatus(ServiceState.Idle);
    	
        if (config.activeSound){
        	SoundPlayer.deactivate();
        }
    	
    	// Shut down this service if needed
    	if (!autoRunService || testMode) {
            // The service stays alive only when "auto_run_service" is on and the drive was not a
            // test.
            powerMonitor.stop();
    		stopSelf();
    	}
	}

	/**
	 * Passes GPS availability to the client, then refreshes the notification: Active during a
	 * drive, Detecting_Drive when the power monitor reports driving.
	 */
	@Override
	public final void setGpsAvailable(boolean available){
		if (listener != null){
			listener.onGpsAvailabilityChanged(available);
		}
		gpsAvailable = available;
		if (active){
			updateStatus(ServiceState.Active);
		}
		else if (powerMonitor.isDriving()){
			updateStatus(ServiceState.Detecting_Drive);
		}
	}
	
	@Override
	public final void onAlertSoundChanged(boolean available) {
		// Without a usable alert output the sound goes to the earpiece. It goes back to the
		// speaker only during a drive with "use_speaker" on.
		if (!available){
			SoundPlayer.useEarpiece();
		}
		if (active){
			DriveStats config = DriveStats.getInstance();
			if (config != null){
				if (config.useSpeaker && available){
					SoundPlayer.useSpeaker();
				}
			}
		}
	}

	@Override
	public final boolean isDetecting(){
		return active;
	}

	/**
	 * Returns true when background running is disabled in preferences, there is no camera, or the
	 * power monitor reports unplugged or docked. clearListener then stops the drive only when this
	 * returns false or a stop is pending.
	 */
	public final boolean shouldKeepInBackground(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		return !preferences.getBoolean("bg_when_mounted", true)
				|| camera == null
				|| powerMonitor.isUnplugged()
				|| powerMonitor.isDocked(false);
	}

	/**
	 * Attaches a client. The road line is recomputed from the current pitch, the client is
	 * attached to the UI handler, and a drive is started if none is running, using the current
	 * speed.
	 */
	public final void setListener(DetectorCallback listener) {
		this.listener = listener;
		updateBottomLine();
		DriveStats.getInstance().onClientAttached();
        burstMode = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("burst_mode", false);
		uiHandler.attach(listener);
		startDetection(false, speed); // Will ignore if detection is already running
		stopPending = false;
	}

	/**
	 * Detaches the client. While the service is running, the drive either ends with the camera
	 * released and the power monitor reset, or continues in background with a notification if it
	 * has not already ended.
	 */
	public final void clearListener() {
		listener = null;
		uiHandler.detach();
		
		if (running) {
			DriveStats.getInstance().onClientDetached();
	        if (!shouldKeepInBackground() || stopPending) {
	            stopDetection(false);
	            releaseCamera();
	            powerMonitor.reset();
	        }
	        else if (DriveStats.getInstance().endCause == EndCause.NotSet) {
	        	FlurryAgent.onEvent(AnalyticsEvents.FLURRY_BACKGROUND_RUN);
	        	notifier.showBackground();
	        }
		}
        stopPending = false;
	}
	
	public final void setPendingStop(){
		stopPending = true;
	}

    /**
     * Marks the camera as active in the drive record, then opens the camera. Returns false if
     * opening fails.
     */
    public final boolean startCameraPreview(){
        if (DriveStats.getInstance() != null) {
            DriveStats.getInstance().setCameraActive(true);
        }
        return initCamera();
    }

    /**
     * Marks the camera inactive in the drive record and releases it, which also stops any video
     * recording.
     */
    public final void stopCameraPreview(){
        if (DriveStats.getInstance() != null) {
            DriveStats.getInstance().setCameraActive(false);
        }
        releaseCamera();
    }
    
    /**
     * Connects a client surface and orientation to the camera, restarting the preview only when
     * needed. Returns false when there is no camera or the switch throws; in the error case the
     * camera is released.
     */
    public final boolean setPreviewSurface(SurfaceHolder holder, boolean flip){
    	RuntimeConfig.log(String.format(
    			"D,SetPreviewDisplay,%b,%b,%b,%b,%b,%b", camera, surfaceHolder,
    			oppositeDisplay, previewSet, holder, flip));
    	
    	// With no camera yet, the surface and flip are remembered for initCamera to apply when it
    	// opens the camera.
    	if (camera == null){
    		surfaceHolder = holder;
    		oppositeDisplay = flip;
    		return false;
    	}
    	
    	try{
    		if (holder == null){
    			camera.setPreviewDisplay(null);
    			surfaceHolder = null;
				return true;
    		}
    		
    		// Nothing to do if the surface and orientation are unchanged
    		if (holder == surfaceHolder && flip == oppositeDisplay){
    			// Same surface and same orientation: nothing to change.
    			return true;
    		}
    		
    		// A first attach with unchanged orientation needs only setPreviewDisplay. A new
    		// surface or orientation requires stopping and restarting the preview.
    		if (!previewSet && flip == oppositeDisplay) {
    			camera.setPreviewDisplay(holder);
    		} else {
	        	// Restart the preview with the new display
	            camera.setPreviewCallbackWithBuffer(null);
	            camera.stopPreview();
        		camera.setPreviewDisplay(holder);
        		// Orientation is set only when the old or new state is flipped. Two unflipped
        		// states keep the default orientation.
        		if (flip || oppositeDisplay){
        			camera.setDisplayOrientation(flip ? 180 : 0);
        		}
    			camera.setPreviewCallbackWithBuffer(this);
        		camera.startPreview();
        		previewPaused = false;
        		// A watchdog message is queued after 500 ms unless one is already pending, so only
        		// one is outstanding.
        		if (!messageHandler.hasMessages(R.id.preview_watchdog)) {
        			messageHandler.sendEmptyMessageDelayed(R.id.preview_watchdog, 500L);
        		}
    		}
    		
    		// Copy the new surface to the local member variables
    		surfaceHolder = holder;
    		oppositeDisplay = flip;
    		previewSet = true;
    		return true;
    	}
    	catch(Exception e){
    		// On failure the user is told and the camera released, so the next initCamera starts
    		// from a closed camera.
    		RuntimeConfig.log(String.format("D,SetPreviewDisplay,error,%s", e.toString()));
    		
    		// Leave a toast to inform the user, so a restart can be suggested
    		Toast.makeText(this, R.string.camera_error, Toast.LENGTH_LONG).show();
    		
    		releaseCamera();
    		return false;
    	}
    }

    /**
     * Requests photos from the next frames. A request is ignored while an earlier one still has
     * frames left. Burst mode takes 10 or 3 frames depending on RuntimeConfig.hasFastBurst, and
     * each request counts as one snapshot in the record.
     */
    public final void prepareSnapshot() {
    	if (snapshotsRemaining > 0) return;
    	
        if (burstMode) {
        	snapshotsRemaining = RuntimeConfig.hasFastBurst(DriveStats.getInstance().userId) ? 10 : 3;
        }
        else{
        	snapshotsRemaining = 1;
        }
        if (DriveStats.getInstance() != null) {
        	DriveStats.getInstance().snapshotCount++;
        }
    	SoundPlayer.playShutter();
    }
    
    /**
     * Starts recording to the "video_folder" directory. It needs an attached surface and no
     * recording in progress. The record is marked StartFailed first, so every early return leaves
     * that state.
     */
    public final boolean startVideoRecording() {
    	if (surfaceHolder == null || videoRecorder.isRecording()) return false;
    	
		DriveStats config = DriveStats.getInstance();
		if (config != null){
			config.videoState = VideoState.StartFailed;
		}
		
		try {
	        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
	        String filePath = preferences.getString("video_folder", "/");
	        
	        // Paths containing "sdcard" need mounted external storage. Other paths are created if
	        // missing.
	        if (filePath.contains("sdcard") && !Environment.getExternalStorageState()
	        		.equals(Environment.MEDIA_MOUNTED)){
	        	Toast.makeText(this, getText(R.string.sdcard_not_mounted), Toast.LENGTH_LONG).show();
	        	return false;
	        }
	        else{
	            File dir = new File(filePath);
	    		if (!dir.exists() && !dir.mkdirs() ){
	    			Toast.makeText(this, getText(R.string.video_failed), Toast.LENGTH_LONG).show();
	    			return false;
	    		}
	        }
			
	        // Fills the location fields from the last known GPS fix if no fix has arrived, so the
	        // recorder receives coordinates.
	        ensureGpsLocation();
			if (videoRecorder.start(camera,
					surfaceHolder.getSurface(), new File(filePath), oppositeDisplay, latitude, longitude)){
				// Resume the preview
                camera.setPreviewCallbackWithBuffer(this);
				// The recorder may stop the preview while starting, so the frame callback and
				// preview are restarted and the watchdog armed.
				camera.startPreview();
				previewPaused = false;
				if (!messageHandler.hasMessages(R.id.preview_watchdog)) {
					messageHandler.sendEmptyMessageDelayed(R.id.preview_watchdog, 500L);
				}	        	
		        if (config != null){
		        	config.videoState = VideoState.Started;
		        }
		        RuntimeConfig.log("R,Start");
				Toast.makeText(this, getText(R.string.video_started), Toast.LENGTH_SHORT).show();
				return true;
			}
			else{
				Toast.makeText(this, getText(R.string.video_failed), Toast.LENGTH_LONG).show();
				return false;
			}
		}
		catch (Exception e) {
			Toast.makeText(this, getText(R.string.video_failed), Toast.LENGTH_LONG).show();
			return false;
		}
    }
    
    /**
     * Stops recording and reports whether a usable file was saved. It returns true when nothing is
     * recording. The result is false when the frame pipeline has stalled for 3 s, the recorder
     * fails to stop, or the file is missing or too small.
     */
    public final boolean stopVideoRecording() {
    	if (!videoRecorder.isRecording()) return true;
    	
    	boolean saved = true;
		
		// Check the process lag
    	if (System.nanoTime() / 1000000 - lastPreviewTime >= 3000){
    		// Lag is judged from the last processed frame, not from the recorder.
    		saved = false;
    	}
    	if (!videoRecorder.stop(camera)) {
        	saved = false;
        }
		else{
			RuntimeConfig.log("R,Stop");
			Toast.makeText(this, getText(R.string.video_stopped), Toast.LENGTH_SHORT).show();
			
			// Scan the file only if it looks finished
			String filePath = videoRecorder.getFilePath();
			File file = new File(filePath);
			// Files of 50000 bytes or less count as failed and are not scanned; a 40 KB file, for
			// example, reports failure.
			if (!file.exists() || file.length() <= 50 * 1000){
				saved = false;
			}
			else{
		        scanMediaFile(filePath);
			}
		}
		DriveStats config = DriveStats.getInstance();
		if (config != null) {
			if (saved) {
	    		config.videoCount++;
	    		config.videoState = VideoState.Succeeded;
			}
			else {
				config.videoState = VideoState.Failed;
			}
		}
		
		return saved;
    }
    
    public final boolean isRecordingVideo() {
    	return videoRecorder != null && videoRecorder.isRecording();
    }
    
    /**
     * With a client, the client handles the toggle. Without one, a toggle can only stop a
     * recording.
     */
    @Override
    public final void onRecordToggle(){
		if (listener == null){
			stopVideoRecording();
		}
		else{
			listener.toggleRecording();
		}
    }

    /**
     * Native routines. In this class, Check feeds the start-up check, YUVtoRGB and CreateSnapshot
     * fill caller-sized ARGB arrays, IsBlackImage returns 1 for a black frame, and AnalyzeImage
     * reads and writes the 12-float detection array.
     */
    public static native int Check(int hash);
    public static native void Prepare();
    public static native void Finalize();
    public static native void YUVtoRGB(byte[] input, int width, int height, int[] output, boolean color, boolean oddPage);
    public static native void CreateSnapshot(byte[] input, int width, int height, int[] output, boolean color, boolean oddPage);
    public static native int GenerateKey(String iad, String iae, String iaf, int version, byte[] result);
    public static native int Verify(byte[] input);
    public static native int IsBlackImage(byte[] input, int width, int height);
    public static native void AnalyzeImage(byte[] input, int width, int height, float rotationZ, int speed, 
    		int rotationRate, boolean color, boolean oddPage, int[] region, float[] floats);
    
    /**
     * Maps the mean pitch into a preview row, with pitch 0 at mid-height, and clamps it to keep it
     * away from the top and bottom sixth.
     */
    private void updateBottomLine(){
    	// Calculate the default road line from the camera pitch, kept away from the image edges
    	roadHeight = (int)(Metrics.pitch.mean() * RuntimeConfig.previewHeight / 2) + RuntimeConfig.previewHeight / 2;
    	// For a 480-row preview the range is 80..399; a mean pitch of 0.2 gives 0.2 * 240 + 240 =
    	// 288, inside the range.
    	if (roadHeight < RuntimeConfig.previewHeight / 6){
    		roadHeight = RuntimeConfig.previewHeight / 6;
    	}
    	if (roadHeight >= RuntimeConfig.previewHeight - RuntimeConfig.previewHeight / 6){
    		roadHeight =  RuntimeConfig.previewHeight - RuntimeConfig.previewHeight / 6 - 1;
    	}
    }
	
	/**
	 * Opens and configures the camera and starts the preview with the shared buffer. Returns true
	 * at once if a camera is already open. Each failure shows a message, leaves camera null and
	 * returns false.
	 */
	private boolean initCamera(){
		RuntimeConfig.log(String.format("D,initCamera,%b,%b,%b,%b",
				camera, surfaceHolder, oppositeDisplay, previewSet));
		if (camera != null) return true;

		// The first frame after opening is discarded by onPreviewFrame.
		firstFrame = true;
        try{
            camera = Camera.open();
        }catch(Exception e){
        	RuntimeConfig.log(String.format("D,initCamera,error1,%s", e.toString()));
            Toast.makeText(this, R.string.camera_error, Toast.LENGTH_LONG).show();
            return false;
        }

        // Set camera parameters
        try{
        	// A false result is turned into an exception so it shares the unsupported-camera
        	// message and the release path.
        	if (!configureCameraParameters()) throw new Exception();
        }catch(Exception e){
        	RuntimeConfig.log(String.format("D,initCamera,error2,%s", e.toString()));
	        Toast.makeText(this, R.string.camera_unsupported, Toast.LENGTH_LONG).show();
            if (camera != null) {
	            camera.release();
	            camera = null;
	        }
	        return false;
        }

        // Pass the preview frames to a callback
        try{
            camera.setPreviewCallbackWithBuffer(this);
            // The buffer is allocated once and kept when the camera is reopened.
            if (previewBuffer == null){
                previewBuffer = new byte[(int)(RuntimeConfig.previewWidth * RuntimeConfig.previewHeight * 1.5)];
            }
            camera.addCallbackBuffer(previewBuffer);
            // The buffer is now queued with the camera, so the preview counts as paused until a
            // frame arrives.
            previewPaused = true;
            // Orientation is applied before startPreview, taken from the flip remembered by
            // setPreviewSurface or preferences.
            camera.setDisplayOrientation(oppositeDisplay ?  180 : 0);
            camera.startPreview();
            // A surface remembered from setPreviewSurface is attached now. Otherwise the preview
            // runs without a display until one is supplied.
            if (surfaceHolder != null){
            	camera.setPreviewDisplay(surfaceHolder);
            	previewSet = true;
            }
            else{
            	previewSet = false;
            }
            return true;
        }catch(Exception e){
        	RuntimeConfig.log(String.format("D,initCamera,error3,%s", e.toString()));
	        Toast.makeText(this, R.string.camera_error, Toast.LENGTH_LONG).show();
            if (camera != null) {
	            // releaseCamera also clears the surface state and stops any recording.
	            releaseCamera();
	            camera = null;
	        }
	        return false;
        }
	}
	
	/**
	 * Stops recording, then stops and releases the camera, logging but not propagating errors, so
	 * the release is still attempted after a failed stopPreview. It then clears the camera and
	 * surface state.
	 */
	private void releaseCamera(){
		RuntimeConfig.log(String.format("D,releaseCamera,%b,%b,%b,%b",
				camera, surfaceHolder, oppositeDisplay, previewSet));
        if (camera != null) {
        	stopVideoRecording();
            try {
            	camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
            }catch(Exception e){
                RuntimeConfig.log(String.format("D,releaseCamera,error1,%s", e.toString()));
            }
        	try {
                camera.release();
            }catch(Exception e){
                RuntimeConfig.log(String.format("D,releaseCamera,error2,%s", e.toString()));
            }
	        camera = null;
	        surfaceHolder = null;
	        previewSet = false;
        }
	}

	/**
	 * Chooses and applies the preview size, records view angles, and applies infinite focus, a
	 * fixed 10 fps range and video stabilization where supported. Returns false only when neither
	 * 640x480 nor 800x600 is offered.
	 */
	private boolean configureCameraParameters(){
        Camera.Parameters params = camera.getParameters();
        
        try{
            // View angles are optional data; a device that throws here still gets configured.
            DriveStats.getInstance().viewAngles = String.format(Locale.US, "%3.2fx%3.2f",
            		params.getHorizontalViewAngle(), params.getVerticalViewAngle());
        }
        catch(Exception e){
        }
        
        // Detect commonly supported camera resolutions
        if (!resolutionFound) {
            // 640x480 is preferred and ends the search. 800x600 is only noted, so the loop keeps
            // looking for 640x480.
            RuntimeConfig.largePreview = true;
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        	for (Camera.Size size : sizes) {
        		if (size.width == 640 && size.height == 480){
        			// Use medium size, if supported
        			RuntimeConfig.largePreview = false;
        			resolutionFound = true;
        			break;
        		}
        		else if (size.width == 800 && size.height == 600){
        			resolutionFound = true;
        		}
        	}
        	// With neither size offered, the camera counts as unsupported.
        	if (!resolutionFound) return false;
        	
        	// The large preview is scaled by 0.8, so 800x600 frames give 640x480 output images,
        	// the same as the medium size.
        	if (RuntimeConfig.largePreview){
        		RuntimeConfig.previewScale = 0.8f;
        		RuntimeConfig.previewWidth = 800;
            	RuntimeConfig.previewHeight = 600;
        	}
        	else{
        		RuntimeConfig.previewScale = 1.0f;
        		RuntimeConfig.previewWidth = 640;
        		RuntimeConfig.previewHeight = 480;
        	}
        }
        
        params.setPreviewSize(RuntimeConfig.previewWidth, RuntimeConfig.previewHeight);
        camera.setParameters(params);
        // The recorder gets the same parameters as the preview.
        videoRecorder.configure(params);
        
        try{
        	// Infinite focus is used when the camera lists it. Other focus modes are left
        	// unchanged.
        	List<String> modes = params.getSupportedFocusModes();
        	Iterator<String> iterator = modes.iterator();
        	while (iterator.hasNext()){
        		if (iterator.next().equals(Camera.Parameters.FOCUS_MODE_INFINITY)){
        			params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        	        camera.setParameters(params);
        			break;
        		}
        	}
        }
        catch(Exception e){
            RuntimeConfig.log(String.format("D,setCameraParameters,error,%s", e.toString()));
        }
	        
        // Fix the preview rate at 10 fps
		if (android.os.Build.VERSION.SDK_INT >= 9){
	        try{
	        	// The fps range is in thousandths of a frame per second, so 10000..10000 fixes the
	        	// rate at 10 fps. It needs API level 9.
	        	params.setPreviewFpsRange(10000, 10000);
	        	camera.setParameters(params);
	        }
	        catch(Exception e){
	            RuntimeConfig.log(String.format("D,setCameraParameters,error,%s", e.toString()));
	        }
		}
		
		// Enable video stabilization that enhances the quality of the videos
		if (android.os.Build.VERSION.SDK_INT >= 15){
	        try{
	        	// Video stabilization needs API level 15 and device support.
	        	if (params.isVideoStabilizationSupported()){
	            	params.setVideoStabilization(true);
	            	camera.setParameters(params);
	        	}
	        }
	        catch(Exception e){
	            RuntimeConfig.log(String.format("D,setCameraParameters,error,%s", e.toString()));
	        }
		}

		return true;
	}

    /**
     * Stores the parking location with a frame from just before the car stopped. What happens
     * depends on the end cause, the remaining credits and the "save_parking" setting. Returns
     * false when the car seems not parked, no snapshot exists or a save step fails.
     */
    private boolean saveParkingSnapshot() {
    	// At 30 km/h or more the car is taken as still moving, unless in debug mode.
    	if (speed >= 30 && !debugMode) {
    		RuntimeConfig.log("S,HighSpeed");
    		return false; // Not parked
    	}
    	
    	// Use the last snapshot taken at least 1 second before the last movement
		byte[] snapshot = snapshotBuffer.getBefore(powerMonitor.getLastMovementTime() - 1000);
		// With the last movement at 100000 ms, the latest snapshot taken before 99000 ms is used.
		if (snapshot == null){
    		AnalyticsEvents.track(
        			AnalyticsEvents.CATEGORY_PARKING, AnalyticsEvents.ACTION_SNAPSHOT_NOT_FOUND, "");
			RuntimeConfig.log("S,NotFound");
			return false;
		}
		// Latitude and longitude both 0 mean no fix has been received, so the last known GPS
		// location is tried.
		if (latitude == 0 && longitude == 0){
			LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null){
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}
		ParkingSpot spot = new ParkingSpot();
		spot.latitude = latitude;
		spot.longitude = longitude;
		spot.time = System.currentTimeMillis();
		
		try {
	    	DriveStats config = DriveStats.getInstance();
			// Parking is offered only when the drive ended by unmounting or exit and at least one
			// credit remains.
			if ((config.endCause == EndCause.Unmounted || config.endCause == EndCause.Exit)
					&& ParkingCredits.getCredits(this) > 0) {
				// In "ask" mode the snapshot is stored now and SaveParkingActivity decides later.
				// No credit is used here.
				if (config.saveParking.equals(getString(R.string.save_parking_ask))) {
					// Save the snapshot in car locator activity later
					if (!spot.saveSnapshot(snapshot)) {
						AnalyticsEvents.track(
				    			AnalyticsEvents.CATEGORY_PARKING, AnalyticsEvents.ACTION_SAVE_FAILED,
								AnalyticsEvents.LABEL_ERROR_SAVING_SNAPSHOT);
						RuntimeConfig.log("S,SaveFailed,ErrorSavingSnapshot");
						return false;
					}
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
	                intent.setClassName(this, SaveParkingActivity.class.getName());
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                intent.putExtra("RunEndTime", DriveStats.getInstance().stopTime);
					startActivity(intent);
				}
				else if (config.saveParking.equals(getString(R.string.save_parking_auto))) {
					// Save the parking spot now
					switch (spot.save(snapshot)) {
						// Each save failure is tracked with its own label and logged, and the
						// snapshot is not attached to the record.
						case Exception:
			    			AnalyticsEvents.track(
					    			AnalyticsEvents.CATEGORY_PARKING,
					    			AnalyticsEvents.ACTION_SAVE_FAILED,
									AnalyticsEvents.LABEL_EXCEPTION);
			    			RuntimeConfig.log("S,SaveFailed,Exception");
							return false;
						case SDNotMounted:
			    			AnalyticsEvents.track(
					    			AnalyticsEvents.CATEGORY_PARKING, AnalyticsEvents.ACTION_SAVE_FAILED,
					    			AnalyticsEvents.LABEL_SD_NOT_MOUNTED);
			    			RuntimeConfig.log("S,SaveFailed,SDNotMounted");
							return false;
						case FolderCreationFailed:
			    			AnalyticsEvents.track(
					    			AnalyticsEvents.CATEGORY_PARKING,
					    			AnalyticsEvents.ACTION_SAVE_FAILED,
									AnalyticsEvents.LABEL_ERROR_CREATING_DIR);
			    			RuntimeConfig.log("S,SaveFailed,ErrorCreatingDir");
							return false;
						case ErrorSavingData:
			    			AnalyticsEvents.track(
					    			AnalyticsEvents.CATEGORY_PARKING, AnalyticsEvents.ACTION_SAVE_FAILED,
									AnalyticsEvents.LABEL_ERROR_SAVING_DATA);
			    			RuntimeConfig.log("S,SaveFailed,ErrorSavingData");
							return false;
						case ErrorSavingSnapshot:
			    			AnalyticsEvents.track(
					    			AnalyticsEvents.CATEGORY_PARKING,
					    			AnalyticsEvents.ACTION_SAVE_FAILED,
									AnalyticsEvents.LABEL_ERROR_SAVING_SNAPSHOT);
			    			RuntimeConfig.log("S,SaveFailed,ErrorSavingSnapshot");
							return false;
						// A successful save falls through: one credit is used and the saved
						// notification may be shown.
						default:
							break;
					}
					ParkingCredits.consume(this);
					if (config.parkingNotification) {
						notifier.showParkingSaved();
					}
				}
			}
			else {
				RuntimeConfig.log("S,EndCauseOrNoCredits");
			}
			// On every path that reaches here, the snapshot is attached to the drive record as
			// Base64.
			DriveStats.getInstance().parkingSnapshot = Base64.encodeToString(snapshot, Base64.DEFAULT);
		} catch (Exception e) {
			AnalyticsEvents.track(
	    			AnalyticsEvents.CATEGORY_PARKING,
	    			AnalyticsEvents.ACTION_SAVE_FAILED, AnalyticsEvents.LABEL_EXCEPTION);
		    RuntimeConfig.log("S,SaveFailed,Exception," + e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * Returns true when the location fields hold a fix, filling them from the last known GPS
	 * location if needed. Returns false when no fix is known.
	 */
	private boolean ensureGpsLocation(){
		if (latitude == 0 && longitude == 0){
			// Try to get the last location data,
			// in case the GPS location has not arrived yet
			LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null){
				return false;
			}
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
		return true;
	}
	
	/**
	 * Formats the absolute value of a coordinate as EXIF degree, minute and millisecond rationals.
	 * For example, 32.0853 gives "32/1,5/1,7080/1000", that is 32 degrees 5 minutes 7.080 seconds.
	 * The sign is carried by the N/S or E/W reference tags.
	 */
	private static String formatGpsCoordinate(double value){
		value = Math.abs(value);
		
		return String.format(Locale.US, "%d/1,%d/1,%d/1000", 
				(int)value,
				(int)(value * 60) % 60,
				(int)(value * 60 * 60 * 1000) % (60 * 1000));
	}

	/**
	 * Handles each preview frame: it saves requested photos, stores parking or acceleration
	 * snapshots, then either runs analysis and alerts or, below 10 km/h, only updates scoring. The
	 * single preview buffer must be re-queued after each frame, either here or by the watchdog
	 * message.
	 */
	@Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    	RuntimeConfig.log(String.format("F,%d,%f",
    			data == null ? -1 : data.length, speed));

        // The first frame after the camera opens is discarded and the buffer re-queued straight
        // away.
        if (firstFrame) {
        	firstFrame = false;
        	this.camera.addCallbackBuffer(previewBuffer);
        	previewPaused = true;
        	return;
        }
        
        try {
        	previewPaused = false;
            
        	// Take a snapshot if needed
    		if (snapshotsRemaining > 0) {
    			// One photo per frame. In a burst of 3 the index in the file name runs 1, 2, 3 as
    			// the counter drops to 2, 1, 0.
    			snapshotsRemaining--;
                try {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    String filePath = preferences.getString("snapshot_folder", "/");
                    if (filePath.contains("sdcard") && !Environment.getExternalStorageState()
                    		.equals(Environment.MEDIA_MOUNTED)){
                    	Toast.makeText(this, getText(R.string.sdcard_not_mounted), Toast.LENGTH_LONG).show();
                    }
                    else{
	                    File dir = new File(filePath);
	            		if (!dir.exists() && !dir.mkdirs()){
	                        Toast.makeText(this, getText(R.string.snapshot_failed), Toast.LENGTH_LONG).show();  
	            		}
	            		else {
	            			// Convert the image to RGB
                    	    int[] rgb = new int[(int) (RuntimeConfig.previewWidth * RuntimeConfig.previewScale
                    	    		* RuntimeConfig.previewHeight * RuntimeConfig.previewScale)];
	                    	// The RGB array matches the scaled output size, for example 640x480 =
	                    	// 307200 pixels for both preview sizes.
	                    	YUVtoRGB(data, RuntimeConfig.previewWidth, RuntimeConfig.previewHeight, rgb,
	                    			RuntimeConfig.largePreview, oppositeDisplay);
	            			Bitmap bitmap;
	            			if (RuntimeConfig.largePreview){
			            		bitmap = Bitmap.createBitmap(rgb,
			            				(int)(RuntimeConfig.previewWidth * RuntimeConfig.previewScale),
			            				(int)(RuntimeConfig.previewHeight * RuntimeConfig.previewScale),
			            				Bitmap.Config.ARGB_8888);
	            			}
	            			else{
			            		bitmap = Bitmap.createBitmap(rgb,
			            				RuntimeConfig.previewWidth,
			            				RuntimeConfig.previewHeight,
			            				Bitmap.Config.ARGB_8888);	            				
	            			}
	            			
	                        Time time = new Time();
	                        time.set(System.currentTimeMillis());
	                        String filename = String.format("iOnRoad-%d.%02d.%02d-%02d.%02d.%02d-%d.jpg",
	                                time.year, time.month + 1, time.monthDay,
	                                time.hour, time.minute, time.second,
	                                burstMode ? 3 - snapshotsRemaining : 0);
	            			File file = new File(dir, filename);
	            			file.createNewFile();
	            			FileOutputStream output = new FileOutputStream(file);
	                    	bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
	                    	output.close();
	
	                    	// Share the picture on Facebook if enabled
	                    	boolean isFacebook = preferences.getBoolean("share_on_facebook", false);
	                    	byte[] image;
	                    	// Only the last photo of a request is shared, and it is shared as the
	                    	// JPEG, not the raw frame.
	                    	if (isFacebook && snapshotsRemaining == 0) {
	                    		// Share the JPEG rather than the raw frame
		                    	ByteArrayOutputStream stream = new ByteArrayOutputStream();
		                    	bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
		                    	image = stream.toByteArray();
		                    	stream.close();
	                    	}
	                    	else {
	                    		image = data;
	                    	}
	                    	bitmap.recycle();
	            			System.gc();
	            			
	                    	String imagePath = file.getPath();
	                    	if (ensureGpsLocation()){
		            			// Save GPS coordinates in Exif
		            			ExifInterface exif = new ExifInterface(imagePath);
		                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, formatGpsCoordinate(latitude));
		                        // A latitude of exactly 0 is tagged S and a longitude of exactly 0
		                        // is tagged W.
		                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
		                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, formatGpsCoordinate(longitude));
		                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
		                        exif.saveAttributes();
	                    	}
	            			// Add the snapshot to the media scanner
	                        scanMediaFile(file.getPath());
	
	                        // During a burst, the shutter sound plays again for each following
	                        // photo.
	                        if (snapshotsRemaining > 0) {
	                        	// More snapshots are pending in burst mode
	                        	SoundPlayer.playShutter();
	                        }
	                        else if (isFacebook){
                            	// The shared photo is sent with a frame record of the current
                            	// position, speed and pitch.
                            	FrameRecord frame = DriveStats.getInstance().newFrameRecord();
                            	frame.speed = speed;
                            	frame.bearing = bearing;
                            	frame.longitude = longitude;
                            	frame.latitude = latitude;
                            	frame.altitude = altitude;
                            	frame.accuracy = accuracy;
                            	frame.pitch = Metrics.pitch.mean();   

                            	if (PhotoUploader.getInstance(this).upload(image, frame, detection.vehicleAhead)) {
			                        Toast.makeText(this, getText(R.string.snapshot_shared), Toast.LENGTH_SHORT).show();  
                            	}
                            	else {
		                            Toast.makeText(this, getText(R.string.snapshot_saved), Toast.LENGTH_SHORT).show();  
                            	}
	                        }
	            			else {
    		                    Toast.makeText(this, getText(R.string.snapshot_saved), Toast.LENGTH_SHORT).show();  
	                		}
	            		}
                    }
                }
                catch (Exception e) {
                    Toast.makeText(this, getText(R.string.snapshot_failed), Toast.LENGTH_LONG).show();        
                }
    		}
    		
    		// Track the process lag
    		long now = System.nanoTime() / 1000000;
    		// Every processed frame updates the lag timestamp read by stopVideoRecording.
    		lastPreviewTime = now;
    		// While the acceleration-event flag is set, the frame goes to the acceleration alert
    		// and the general snapshot waits for a later frame.
    		if (forceAccEvent) {
    			// An accelerometer event has taken place
    			captureSnapshot(data, CaptureReason.AccEvent);
    			forceAccEvent = false;
    		}
    		// Keep a snapshot every 4 seconds for the parking locator
    		else if (now - lastGeneralSnapshot > 4 * 1000 && powerMonitor.isDocked(true)
    				&& (speed < 30 || 
    						now - lastLocationTime > 4 * 1000
    								|| debugMode)) {
    			// A parking snapshot is kept every 4 s while docked, and only when slower than 30
    			// km/h, without a fix for 4 s, or in debug mode.
    			lastGeneralSnapshot = now;
    			captureSnapshot(data, CaptureReason.General);
    		}

    		// Analyze the frames only from 10 km/h
    		if (speed >= 10 || testMode || debugMode) {
                // Analysis runs from 10 km/h, or always in test and debug mode.
                if (RuntimeConfig.verboseLogging) {
                	RuntimeConfig.log(String.format("V0,%f,%d,%f,%f,%f,%d,%d,%d,%d,%d,%d,%d,%d",
                            Metrics.frameRate.last(), detection.vehicleAhead ? 1 : 0, detection.distance,
                            detection.timeToCollision, detection.errorMetric, detection.distanceScore,
                            detection.vehicleScore, detection.horizon, detection.laneScore, detection.trackScore,
                            detection.hoodLine, detection.calibrating ? 1 : 0, detection.laneOffset));
                }
               	DriveStats config = DriveStats.getInstance();
               	config.setAnalyzing(true);
    			long time = System.nanoTime() / 1000000;

                // Run analysis
                float[] floats = new float[12];
                // The output values are cleared before the detection is written into the array.
                detection.distance = detection.rawDistance = detection.timeToCollision = detection.errorMetric = 0;
            	// The hood line is the row where the car's hood starts. With 480 rows and a 10
            	// percent hood it is 480 * 90 / 100 = 432. Test mode ignores the setting.
            	detection.hoodLine = (int)(RuntimeConfig.previewHeight * RuntimeConfig.previewScale * (100
            			- (testMode ? 0 : config.hoodVisibility)) / 100.0f);
                detection.writeTo(floats);
                AnalyzeImage(data, RuntimeConfig.previewWidth, RuntimeConfig.previewHeight,
                		Metrics.frameRate.last(), (int) speed, (int) bearingRate,
                		RuntimeConfig.largePreview, oppositeDisplay, null, floats);
                detection.readFrom(floats);
                
                // Track analysis duration
                long time2 = System.nanoTime() / 1000000;
        		Metrics.analysisTime.add(time2 - time);

                if (RuntimeConfig.verboseLogging) {
                	RuntimeConfig.log(String.format("V1,%f,%d,%f,%f,%f,%d,%d,%d,%d,%d,%d,%d,%d",
                            Metrics.frameRate.last(), detection.vehicleAhead ? 1 : 0, detection.distance,
                            detection.timeToCollision, detection.errorMetric, detection.distanceScore,
                            detection.vehicleScore, detection.horizon, detection.laneScore, detection.trackScore,
                            detection.hoodLine, detection.calibrating ? 1 : 0, detection.laneOffset));
                }
                
                // Apply the distance correction from the settings
                if (config.distanceChange != 0){
                	// The setting is a percentage change. -10 scales a measured 30 m to 27 m.
                	detection.distance *= (config.distanceChange + 100) / 100.0f;
                }
                detection.smooth();
                if (RuntimeConfig.verboseLogging) {
                	RuntimeConfig.log(String.format("V2,%f,%d,%f,%f,%f,%d,%d,%d,%d,%d,%d,%d,%d",
                            Metrics.frameRate.last(), detection.vehicleAhead ? 1 : 0, detection.distance,
                            detection.timeToCollision, detection.errorMetric, detection.distanceScore,
                            detection.vehicleScore, detection.horizon, detection.laneScore, detection.trackScore,
                            detection.hoodLine, detection.calibrating ? 1 : 0, detection.laneOffset));
                }
                
            	// An error metric above 100000 marks a failed analysis, which is reported once
            	// through the error branch below.
            	if (!(detection.errorMetric > 100000.0f) && !analysisDisabled) {
	                boolean fcw;
	                // A collision alert needs a previous analyzed frame. The very first analyzed
	                // frame never qualifies.
	                if (lastFrameTime > 0 && time2 > lastFrameTime) {
	            		Metrics.frameRate.add(1000.0f / (time2 - lastFrameTime));
	            		// Only alert when the gap is closing fast enough
	            		if (detection.distance != 0 && prevDistanceValue != 0 && !(detection.distance >= prevDistanceValue)){
		                    // Seconds to cover the gap at the current closing speed. At 20 m, a
		                    // previous 21 m and 10 fps: 20 / 1 / 10 = 2 s. With a time to
		                    // collision of 1 s, 2 < 2.5 allows the alert. A gap that is not
		                    // shrinking does not block it.
		                    float timeGap = detection.distance / (prevDistanceValue - detection.distance) / Metrics.frameRate.last();
		            		prevDistanceValue = detection.distance;
		            		fcw = timeGap  < detection.timeToCollision * 2.5f;
	            		}
	            		else{
		            		prevDistanceValue = detection.distance;
		            		fcw = true;
	            		}
	                }
	                else {
	                	fcw = false;
	                }
	            	lastFrameTime = time2;

	            	config.setVehicleAhead(detection.vehicleAhead);
	            	
			    	// Black frames are checked at most every 500 ms, and the client is told only
			    	// on a change.
			    	if (time - lastBlackCheck > 500){
			    		lastBlackCheck = time;
			            boolean isBlack = IsBlackImage(data, RuntimeConfig.previewWidth, RuntimeConfig.previewHeight) == 1;
			            if (blackImage != isBlack){
			            	blackImage = isBlack;
			            	if (listener != null) listener.onBlackImageChanged(isBlack);
			            }
			    	}
	                
	                // During calibration the buffer is not re-queued here, and the watchdog
	                // message is queued 100 ms later instead.
	                if (detection.calibrating) {
	                	// Calibration mode. Let the watchdog recycle the buffer
	    				messageHandler.sendEmptyMessageDelayed(R.id.preview_watchdog, 100L);
	                }
	                else {
	    				messageHandler.removeMessages(R.id.preview_watchdog);
	                	
	    	            // Recycle the buffer
	    	            this.camera.addCallbackBuffer(previewBuffer);
	    				previewPaused = true;
	                }
	                // When the analysis finds no horizon, the pitch-based road line is used.
	                if (detection.horizon <= 0) {
	                    detection.horizon = roadHeight;
	                }

	                // Ignore small lane offsets
	                if (Math.abs(detection.laneOffset) <= 3) {
	                    // Offsets of 3 or less either way count as centred: -3 becomes 0, while 4
	                    // stays.
	                    detection.laneOffset = 0;
	                }
	                
	                // Count consecutive frames with a measured distance
	                if (detection.distance > 0 && detection.distanceScore > 0) consecutiveDetections++;
	                else consecutiveDetections = 0;
	                
	                // A vehicle counts as tracked when both its vehicle and track scores are
	                // positive. A distance counts as measured when both the distance and its score
	                // are positive.
	                boolean isCar = detection.vehicleScore > 0 && detection.trackScore > 0;
	                boolean isLane = detection.distance > 0 && detection.distanceScore > 0;
	                config.setVehicleTracked(isCar);
	                config.setDistanceMeasured(isLane);
	    			distanceWarning = false;
	                
	                // Fire collision alerts from 25 km/h, or from 35 km/h while braking
	                if (speed >= (acceleration < -3.0f? 35 : 25) && detection.timeToCollision > 0
	                		&& detection.timeToCollision < config.yellowAlertTime && fcw) {
	                    // Save a snapshot of the event
	                	RuntimeConfig.saveAlertFrame(data);
	                    boolean red = detection.timeToCollision < DriveStats.getInstance().redAlertTime;
	                    // Sound plays when an alert opens, or when an open yellow alert turns red.
	                    // Later frames at the same level are silent.
	                    if (fcwAlert == null || (!fcwAlert.red && red)) {
		                    if (red) {
		                    	SoundPlayer.playRedAlert();
		                    }
		                    else {
		                    	SoundPlayer.playYellowAlert();
		                    }
	                    }

	                    if (listener != null) {
	                    	listener.onCollisionAlert(detection);
	                    }
	                    else{
		                    // With no client, a bright wake lock with ON_AFTER_RELEASE turns the
		                    // screen on while the alert screen is launched or refreshed.
		                    PowerManager.WakeLock wakelock =
		                    	powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
		                    			| PowerManager.ON_AFTER_RELEASE, getString(R.string.app_name));
		                    wakelock.acquire();
		
		                	// Turn on the screen and set an alert message
		                    AlertActivity.alertType = red ? AlertType.RedCrashAlert
		                    		: AlertType.YellowCrashAlert;
		                    
		                    if (AlertActivity.instance == null){
			                    Intent intent = new Intent(Intent.ACTION_VIEW);
			                    intent.setClassName(this, AlertActivity.class.getName());
			                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			                    startActivity(intent);
		                    }
		                    else{
		                    	// Tell the client to show the new alert
		                    	AlertActivity.instance.refresh();
		                    }
		                    
		                    wakelock.release();
	                    }

	                    // The first qualifying frame opens the alert record and captures its
	                    // snapshot. Later frames update the red flag, the minimum distance and the
	                    // minimum time to collision.
	                    if (fcwAlert == null) {
	                    	fcwStartTime = System.nanoTime() / 1000000;
	                    	fcwLastTime = fcwStartTime;
	                    	
	                    	// Prepare an alert to be uploaded to the server
	                        fcwAlert = DriveStats.getInstance().newFcwAlert();
	                        fcwAlert.red = red;
	                       	fcwAlert.distance = detection.distance;
	                    	fcwAlert.timeToCollision = detection.timeToCollision;
	                       	fcwAlert.minDistance = detection.distance;
	                    	fcwAlert.minTimeToCollision = detection.timeToCollision;
	                       	fcwAlert.speed = speed;
	                       	fcwAlert.bearing = bearing;
	                        fcwAlert.longitude = longitude;
	                        fcwAlert.latitude = latitude;
	                        fcwAlert.altitude = altitude;
	                        fcwAlert.accuracy = accuracy;
	                        captureSnapshot(data, CaptureReason.FCW);
	                    }
	                    else {
	                    	// Update an existing alert
	                    	fcwLastTime = System.nanoTime() / 1000000;
	                       	if (!fcwAlert.red){
	                       		fcwAlert.red = red;
	                       	}
	                       	if (detection.distance < fcwAlert.minDistance){
	                       		fcwAlert.minDistance = detection.distance;
	                       	}
	                       	// timeToMinimum is reset whenever a new minimum is reached, and set
	                       	// once, as ms since the alert opened, when the value first rises
	                       	// again.
	                       	if (detection.timeToCollision <= fcwAlert.minTimeToCollision){
	                       		fcwAlert.minTimeToCollision = detection.timeToCollision;
	                       		fcwAlert.timeToMinimum = 0;
	                       	}
	                       	else if (fcwAlert.timeToMinimum == 0){
	                       		fcwAlert.timeToMinimum = (int) (fcwLastTime - fcwStartTime);
	                       	}
	                    }
	                }
	                else {
	                	// processDetection runs only on frames without a collision condition, so
	                	// an open collision alert closes only after such frames continue for more
	                	// than 1 s.
	                	processDetection(detection, data);
	                }
	                config.setDistanceWarning(distanceWarning);
            	}
            	else if (!failed) {
            		// Error 786 has its own UI message. Other codes go out as a generic detector
            		// error.
            		if (lastErrorCode == 786){
            			uiHandler.sendEmptyMessage(R.id.band_table_error);
            		}
            		else{
	            		uiHandler.sendMessage(uiHandler.obtainMessage(
	            				R.id.detector_error, 0, lastErrorCode));
            		}

	        		AnalyticsEvents.track(AnalyticsEvents.CATEGORY_DETECTOR,
	        				AnalyticsEvents.ACTION_ANALYSIS_FAILED, "");
	        		FlurryAgent.onEvent(AnalyticsEvents.FLURRY_ANALYSIS_FAILED);
	        		failed = true;
            	}
            }
    		else {
    			// Below the analysis speed, only scoring runs. Because the buffer is not re-queued
    			// here, the watchdog is armed to keep frames coming.
    			DriveStats.getInstance().setAnalyzing(false);
    			consecutiveDetections = 0;
    			processDetection(null, null);
    			if (blackImage) {
    				blackImage = false;
    				if (listener != null) listener.onBlackImageChanged(false);
    			}
    			if (!messageHandler.hasMessages(R.id.preview_watchdog)) {
    				messageHandler.sendEmptyMessageDelayed(R.id.preview_watchdog, 500L);
    			}
    		}
    		// The power monitor sees every processed frame, analyzed or not.
    		powerMonitor.onFrame(now);
        }
        catch (Exception e) {
        	// On any exception the buffer is re-queued, unless it already was, so the preview does
        	// not stop.
        	if (this.camera != null && !previewPaused) {
				messageHandler.removeMessages(R.id.preview_watchdog);
				
	            // Recycle the buffer
	            this.camera.addCallbackBuffer(previewBuffer);
				previewPaused = true;
        	}
        }
    }

    /**
     * Stores a half-width, half-height JPEG of the frame. General snapshots go to the parking
     * buffer, while alert snapshots are Base64-encoded into the matching alert. With a 640x480
     * output the array holds 320 * 240 = 76800 pixels. On failure the error text is stored in the
     * same target field.
     */
    private void captureSnapshot(byte[] data, CaptureReason reason) {
        try{
            // Half resolution snapshot
        	int[] rgb = new int[(int)(RuntimeConfig.previewWidth * RuntimeConfig.previewScale
        			* RuntimeConfig.previewHeight * RuntimeConfig.previewScale / 4)];
            CreateSnapshot(data,  RuntimeConfig.previewWidth, RuntimeConfig.previewHeight, rgb,
            		RuntimeConfig.largePreview, oppositeDisplay);
            Bitmap bitmap2;
        	if (RuntimeConfig.largePreview){
                bitmap2 = Bitmap.createBitmap(rgb,
                		(int)(RuntimeConfig.previewWidth * RuntimeConfig.previewScale / 2),
                		(int)(RuntimeConfig.previewHeight * RuntimeConfig.previewScale / 2),
                				Bitmap.Config.ARGB_8888);

        	}
        	else{
                bitmap2 = Bitmap.createBitmap(rgb,
                		RuntimeConfig.previewWidth / 2,
                		RuntimeConfig.previewHeight / 2,
                				Bitmap.Config.ARGB_8888);
        	}
        	
        	// Parking snapshots are kept as raw JPEG bytes, and alert snapshots as Base64 text.
        	if (reason == CaptureReason.General) {
        		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        		bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        		baos.close();
        		snapshotBuffer.add(baos.toByteArray());
        	}
        	else {
        		// Attach the snapshot to the alert as Base64
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            Base64OutputStream b64 = new Base64OutputStream(baos, Base64.DEFAULT);
	            bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, b64);
	            b64.close();
	            baos.close();
	            switch(reason) {
	            case FCW:
	            	fcwAlert.snapshot = baos.toString();
	            	break;
	            case LDW:
	            	ldwAlert.snapshot = baos.toString();
	            	break;
	            case AccEvent:
	            	accAlert.snapshot = baos.toString();
	            	break;
	            default:
	            	break;
	            }
        	}
        	bitmap2.recycle();
        }
        catch (Exception e){
            // The target alert must exist when an alert reason is used: callers create fcwAlert
            // and ldwAlert just before capturing.
            switch(reason) {
            case General:
                DriveStats.getInstance().parkingSnapshot = "Exception: " + e.toString();
                break;
            case FCW:
            	fcwAlert.snapshot = "Exception: " + e.toString();
            	break;
            case LDW:
            	ldwAlert.snapshot = "Exception: " + e.toString();
            	break;
            case AccEvent:
            	accAlert.snapshot = "Exception: " + e.toString();
            	break;
            default:
            	break;
            }
        }
    }

	/**
	 * Handles lane departure, following distance and safety scoring for one frame. detection is
	 * null when the frame was not analyzed. It sends the alert state to the client; FCW and LDW
	 * states are reported only on the call where the alert closes.
	 */
	private void processDetection(DetectionResult detection, byte[] data){
        DriveStats config = DriveStats.getInstance();
    	long time = System.nanoTime() / 1000000;
       	
    	if (detection != null) {
	    	// A new lane alert needs alerts enabled, no open collision alert, a non-zero offset in
	    	// this and the previous frame, and more than 5 s since the last lane-alert frame. An
	    	// open lane alert continues while the offset stays non-zero.
	    	if (config.ldwAlertEnabled
	    			// Don't mix LDW and FCW
	    			&& fcwAlert == null
	    			&& detection.laneOffset != 0
					&& (lastLaneOffset != 0 && time - ldwLastTime > 5000
					|| ldwAlert != null)) {
				// A positive offset selects the right-side alert and a negative one the left.
				int direction = detection.laneOffset;
	    		
	    		if (ldwAlert == null) {
					SoundPlayer.playLaneAlert();
					
					// Show the alert screen if no client is visible
	    			if (listener == null){
	                    PowerManager.WakeLock wakelock =
				        	powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
				        			| PowerManager.ON_AFTER_RELEASE, getString(R.string.app_name));
	                    wakelock.acquire();
		                AlertActivity.alertType = direction > 0 ? AlertType.LDWRightAlert
		                		: AlertType.LDWLeftAlert;
		                
		                if (AlertActivity.instance == null){
		                    Intent intent = new Intent(Intent.ACTION_VIEW);
	                        intent.setClassName(this, AlertActivity.class.getName());
		                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                    startActivity(intent);
		                }
		                else{
		                	// Tell the client to show the new alert
		                	AlertActivity.instance.refresh();
		                }
	                    
	                    wakelock.release();
	    			}

	    			ldwStartTime = time;
	    			ldwLastTime = ldwStartTime;

	                // Prepare an alert to be uploaded to the server
	                ldwAlert = DriveStats.getInstance().newLdwAlert();
	                // The offset is read from the service's own detection object, which is the
	                // same object onPreviewFrame passes in.
	                ldwAlert.startOffset = this.detection.laneOffset;
	    			ldwAlert.offset = this.detection.laneOffset;
	               	ldwAlert.speed = speed;
	                ldwAlert.bearing = bearing;
	                ldwAlert.longitude = longitude;
	                ldwAlert.latitude = latitude;
	                ldwAlert.altitude = altitude;
	                ldwAlert.accuracy = accuracy;
	                captureSnapshot(data, CaptureReason.LDW);
	    		}
	    		else {
	    			ldwLastTime = time;
	    			ldwAlert.offset = this.detection.laneOffset;
	    			// Duration is the time from the alert's first frame to its latest frame.
	    			ldwAlert.duration = (int)(ldwLastTime - ldwStartTime);
	               	if (AlertActivity.instance != null){
	               		AlertActivity.instance.refresh();
	               	}
	    		}
	    		lastLaneOffset = detection.laneOffset;
	    	} else {
	    		// Without an alert, the offset is remembered for the next frame but cleared before
	    		// the client sees it.
	    		lastLaneOffset = detection.laneOffset;
	    		detection.laneOffset = 0;
			}
    	}
    	else{
    		// Frames that were not analyzed reset the offset history, so a lane alert has to build
    		// up again.
    		lastLaneOffset = 0;
    	}

        // Time gap to the vehicle ahead in seconds
        float delta = 0;
        if (detection != null && consecutiveDetections >= 2) {
        	// Time gap in seconds is distance in metres divided by speed in m/s. 20 m at 72 km/h
        	// gives 20 / 72 * 3.6 = 1.0 s.
        	delta = detection.distance / speed * 3.6f;
        	config.addHeadway(delta);
		}
		// The bubble alert needs no open alert, 5 consecutive measured frames and a positive gap
		// below the threshold (0.7 s by default).
		if (fcwAlert == null && ldwAlert == null && config.bubbleAlertEnabled
				&& consecutiveDetections >= 5 && delta > 0
				&& delta < config.bubbleAlertTime) {
			// The time is updated on every qualifying frame, so the sound repeats only after 5 s
			// without one.
			if (time - lastBubbleTime > 5000){
				config.bubbleAlertCount++;
				SoundPlayer.playBubbleAlert();
			}
			lastBubbleTime = time;
		}

		AlertState currentState = AlertState.None;
    	if (fcwAlert != null) {
    		// timeToMinimum is filled in if the minimum was never passed before the alert closes.
    		if (fcwAlert.timeToMinimum == 0){
    			fcwAlert.timeToMinimum = (int) (time - fcwStartTime);
             }
            // Close the alert after 1 second without updates
            if (time - fcwLastTime > 1000) {
            	if (fcwAlert.red) {
        			currentState = AlertState.RedAlert;
            	}
            	else {
        			currentState = AlertState.YellowAlert;
            	}
            	fcwAlert.endSpeed = speed;
            	fcwAlert = null;
            }
    	} else if (ldwAlert != null) {
    		// Distance states are reported only when no alert is open, after a first call and at
    		// 10 km/h or more.
    		if (time - ldwLastTime > 1000) {
    			currentState = AlertState.LDWAlert;
    			ldwAlert = null;
    		}
    	} else if (lastDistanceTime > 0 && speed >= 10) {
    		// With a 0.7 s threshold: 0.5 s is red, 0.9 s is yellow, 1.2 s is green. No gap in
    		// this or the previous call reports NoDist.
    		if (delta > 0 && prevDistance > 0){
        		// The distance warning uses a fixed 0.7 s, independent of the bubble setting.
        		distanceWarning = delta < 0.7f;
    			if (delta < config.bubbleAlertTime) {
    				currentState = AlertState.RedDist;
    			} else if (delta < config.bubbleAlertTime + 0.3f) {
    				currentState = AlertState.YellowDist;
    			} else {
    				currentState = AlertState.GreenDist;
    			}
    		}
    		else{
                currentState = AlertState.NoDist;
    		}
    	}

    	// Test runs and drives with no analyzed time are never scored.
    	if (testMode || config.getAnalyzedTime() == 0) {
    		currentState = AlertState.None;
    	}
        // Interval since the previous call, used by the time-based scores.
        long dTime = time - lastDistanceTime;
        DriveStats score = DriveStats.getInstance();
        switch(currentState) {
        // A closed red alert costs 100 points and a yellow or lane alert 40. Red distance costs 1
        // point per second, green earns 2 and no distance earns 1; 500 ms of green adds 1 point.
        case RedAlert:
        	score.safetyPoints -= 100.0f;
        	break;
        case YellowAlert:
        	score.safetyPoints -= 40.0f;
        	break;
        case LDWAlert:
    		score.safetyPoints -= 40.0f;
    		break;
        case RedDist:
        	score.safetyPoints -= dTime / 1000.0f;
            break;
        case GreenDist:
        	score.safetyPoints += dTime / 500.0f;
        	break;
        case NoDist:
        	score.safetyPoints += dTime / 1000.0f;
        	break;
        default:
        	break;
        }
        // Points never go below zero.
        if (score.safetyPoints < 0) score.safetyPoints = 0;

        // The current gap becomes the previous one for the next call's distance state.
        prevDistance = delta;
    	lastDistanceTime = time;

		if (listener != null) {
    		listener.onDetection(detection, currentState);
    	}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	private float[] orientationValues = new float[3];
	private float[] gyroValues = new float[3];
	/**
	 * Set by initCamera and cleared by the first frame, which onPreviewFrame discards.
	 */
	private boolean firstFrame = true;
	
	/**
	 * Turns orientation readings into roll and pitch in degrees, then into a pitch fraction of
	 * half the vertical view angle. That fraction updates the pitch mean and the road line.
	 * Accelerometer and gyroscope readings are only logged.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		float pitch = 0.0f;
	    switch(event.sensor.getType()) {
	    case Sensor.TYPE_ACCELEROMETER:
            if (RuntimeConfig.verboseLogging){
				RuntimeConfig.log(String.format("A,%f,%f,%f,%f,%f,%f,%f,%f,%f,%f",
						event.values[0], event.values[1], event.values[2],
						gyroValues[0], gyroValues[1], gyroValues[2],
						orientationValues[0], orientationValues[1], orientationValues[2], speed));
            }
			break;
	    case Sensor.TYPE_ORIENTATION:
	    	float angleY = event.values[1];
	    	float angleZ = event.values[2];
	    	// The tablet preference is read once per drive, on the first orientation reading.
	    	if (isTablet == null){
	    		isTablet = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
	    				"is_tablet", false);
	    	}
	    	float tilt;
	    	float roll;
	    	// A tablet sits in a different position, so tilt and roll come from other axes than on
	    	// a phone.
	    	if (isTablet){
	    		tilt = Math.abs(angleY) - 90;
	    		roll = angleY > 0 ? -angleZ : angleZ;
	    	}
	    	else{
		    	// On a phone, roll folds angles past 90 back into range. For example, 120 becomes
		    	// 60, and the sign follows angleZ.
		    	if (angleY > 90){
		    		roll = 180 - angleY;
		    	}
		    	else if (angleY < -90){
		    		roll = -180 - angleY;
		    	}
		    	else {
		    		roll = angleY;
		    	}
		    	if (angleZ < 0){
		    		roll = -roll;
		    	}
		    	// A phone reading angleY 0 and angleZ -80 gets tilt |-80| - 90 = -10, which
		    	// becomes a pitch of -10 degrees.
		    	tilt = Math.abs(angleY) > 90  ? 90 - Math.abs(angleZ) : Math.abs(angleZ) - 90;
	    	}
	    	// Rolls beyond 90 degrees are shown as level, and tilts beyond 90 leave the pitch at
	    	// 0.
	    	if (Math.abs(roll) > 90) {
	    		roll = 0;
	    	}
	    	if (!(Math.abs(tilt) > 90)){
	    		pitch = tilt;
	    	}
	    	// Pitch relative to half the vertical field of view
	        float currentPitch = (float) (Math.tan(pitch * Math.PI / 180d) /
	                Math.tan(RuntimeConfig.verticalViewAngle * Math.PI / 360d));
	        
	        // Pitch is tan(pitch) / tan(half the vertical view angle). -10 degrees with a 45
	        // degree view angle gives -0.176 / 0.414 = -0.43.
	        Metrics.pitch.add(currentPitch);
	        updateBottomLine();

	    	if (listener != null && active){
	    		listener.onOrientationChanged(roll, pitch);
	    	}
	    	
            if (RuntimeConfig.verboseLogging){
                RuntimeConfig.log(String.format("O,%f,%f,%f,%f",
                		angleY, angleZ, pitch, roll));
                // Copies are kept only for the accelerometer log lines.
                orientationValues = event.values.clone();
            }
            break;
	    case Sensor.TYPE_GYROSCOPE:
            if (RuntimeConfig.verboseLogging){
                RuntimeConfig.log(String.format("Y,%f,%f,%f",
                		event.values[0], event.values[1], event.values[2]));
                gyroValues = event.values.clone();
            }
	    	break;
	    default:
	    	break;
	    }
	}
	
	/**
	 * When set, the next processed frame is captured into the acceleration alert and the flag
	 * cleared.
	 */
	private boolean forceAccEvent;
	
	private PowerMonitor powerMonitor;
	/**
	 * Distance from the previous analyzed frame, used by the closing-speed test.
	 */
	private float prevDistanceValue;

	/**
	 * Updates speed, acceleration, bearing rate and position from a fix. It logs location records
	 * and stop events, plays the speed-limit sound and passes the fix to the client.
	 */
	@Override
	public void onLocationChanged(Location location) {

    	if (location == null) return;
    	
    	DriveStats config = DriveStats.getInstance();
    	long time = System.nanoTime() / 1000000;
    	// m/s times 3.6 gives km/h. A fix without speed keeps the previous value, and debug mode
    	// forces 60.
    	float newSpeed = location.hasSpeed() ? location.getSpeed() * 3.6f : speed;
        if (debugMode) newSpeed = 60;

        // Fixes above 250 km/h are ignored entirely.
        if (newSpeed > 250) return;

        if (location.hasSpeed()) {
        	if (time > lastLocationTime){
        		// Acceleration is in km/h per second: 50 to 44 km/h over 2000 ms gives -3.
        		acceleration = (newSpeed - speed) / (time - lastLocationTime) * 1000f;
        	}
        	speed = newSpeed;
            if (config != null) {
            	config.setSpeed(speed);
            }
        }
        if (location.hasBearing()){
        	if (lastBearingTime > 0){
            	// The rate is wrapped into -180..180. A bearing change from 350 to 10 over 1000 ms
            	// gives -340, then +360 = 20 degrees per second.
            	bearingRate = (location.getBearing() - bearing) * 1000 / (time - lastBearingTime);
                if (bearingRate > 180) bearingRate -= 360;
                if (bearingRate < -180) bearingRate += 360;
        	}
        	lastBearingTime = time;
            bearing = location.getBearing();
        }
        lastLocationTime = time;
        accuracy = location.getAccuracy();
        // Fixes where either coordinate is exactly 0 do not update the position.
        if (location.getLongitude() != 0 && location.getLatitude() != 0) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            if (location.hasAltitude()) {
            	altitude = (int) location.getAltitude();
            }
           	
            // Log location every 5 seconds
            if (time - lastLocationSaveTime > 5 * 1000){
	            // Position records are added at most every 5 s, with the current mean pitch.
	            lastLocationSaveTime = time;
	            if (config != null){
		            LocationRecord log = config.newLocationRecord();
		            log.speed = speed;
		            log.bearing = bearing;
		            log.longitude = longitude;
		            log.latitude = latitude;
		            log.altitude = altitude;
		            log.accuracy = accuracy;
		            log.pitch = Metrics.pitch.mean();
	            }
            }
        }
        RuntimeConfig.log(String.format("L,%f,%f,%f,%f,%d,%f,%f",
        		speed, bearing, longitude, latitude, altitude, accuracy, acceleration));

        // Record a stop after driving faster than 20 km/h
        if (newSpeed > 20) wasMovingFast = true;
        // A stop is opened when speed drops below 2 km/h after exceeding 20 km/h, and closed once
        // speed rises above 2 km/h.
        if (wasMovingFast && newSpeed < 2 
        		&& locationLog == null){
        	if (config != null) {
        		locationLog = config.newStopEvent();
        	}
        	wasMovingFast = false;
        }
        
        if (newSpeed > 2 && locationLog != null){
        	if (config != null) {
        		config.addStopEvent(locationLog);
        	}
        	locationLog  = null;
        }

        // A limit of 0 turns the check off.
        boolean limitReached = config.speedLimit > 0
    			&& newSpeed > config.speedLimit;
        if (limitReached && !overSpeedLimit){
        	SoundPlayer.playSpeedLimitAlert();
        }
    	overSpeedLimit = limitReached;

        // Update the activity
        if (listener != null) {
            listener.onLocationUpdate(
            		longitude, latitude,
                    bearing, bearingRate,
                    speed, limitReached);
        }
	}

    /**
     * Losing the provider sets speed to 0, or 60 in debug mode, which stops analysis until speed
     * returns.
     */
    @Override
    public void onProviderDisabled(String provider) {
    	speed = debugMode ?  60 : 0;
    	setGpsAvailable(false);
    }

    @Override
    public void onProviderEnabled(String provider) {
    	setGpsAvailable(true);
    }

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

    /**
     * Scans the file at once when connected. Otherwise it queues the path and connects, and
     * onMediaScannerConnected scans the queue.
     */
    private void scanMediaFile(String filePath) {
        if (mediaScanner == null){
            mediaScanner = new MediaScannerConnection(this, this);
        }
        if (mediaScanner.isConnected()){
            mediaScanner.scanFile(filePath, null);
        }
        else{
            scanQueue.add(filePath);
            mediaScanner.connect();
        }
    }

	@Override
	public void onMediaScannerConnected() {
		// Tell the media scanner about the new files so they are immediately
		// available to the user.
		if (mediaScanner != null){
			for(String file : scanQueue) {
				mediaScanner.scanFile(file, null);
			}
		}
		// The queue is cleared even if the scanner was released meanwhile.
		scanQueue.clear();
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {}

    /**
     * Idle is shown as is. Every other state becomes No_GPS while GPS is unavailable.
     */
    private void updateStatus(ServiceState state){
    	if (state == ServiceState.Idle){
    		notifier.setState(state);
    	}
    	else{
	        notifier.setState(gpsAvailable ? state : ServiceState.No_GPS);
    	}
    }

	/**
	 * Adds the drive's safety points, truncated to an int, and its duration to the lifetime
	 * totals, and may show a rating prompt. Drives with no analyzed frames change nothing.
	 */
	private void saveDriveStats(SharedPreferences preferences, DriveStats config){
        if (config.analyzedFrames == 0){
        	return;
        }

        // Update the safety points
        int totalPoints = preferences.getInt("total_safety_points", 0) + (int)config.safetyPoints;
        // The notification shows the new total, before it is stored.
        if (preferences.getBoolean("summary_notification", true)) {
        	notifier.showSafetyPoints(totalPoints);
        }

		preferences.edit().putInt("total_safety_points", totalPoints).commit();

        // Prompt the user when a drive time milestone is passed
		boolean liked = preferences.getBoolean("app_liked", false); 
		// The prompt asks to share if the app is liked, to like it if rated, and otherwise to rate
		// it.
		RatingPrompt action = liked ? RatingPrompt.Share :
			preferences.getBoolean("app_rated", false) ? RatingPrompt.Like
				: RatingPrompt.Rate;

        int driveTime = preferences.getInt("total_drive_time", 0);
        int newTime =  (int)((config.stopTime - config.startTime) / 1000) + driveTime;
    	for (int i = 0; i < RuntimeConfig.driveHourMilestones.length; i++) {
    		// Only the first milestone crossed by this drive prompts. With 3500 s driven before
    		// and a 200 s drive, a 1-hour milestone is crossed at 3600 s.
    		if (driveTime < RuntimeConfig.driveHourMilestones[i] * 60 * 60
    				&& newTime >= RuntimeConfig.driveHourMilestones[i] * 60 * 60) {
    			notifier.showRatingPrompt(action, RuntimeConfig.driveHourMilestones[i]);
    			break;
    		}
    	}
		preferences.edit().putInt("total_drive_time", newTime).commit();
    }
	
	// Binder returned to bound clients
    private final IBinder binder = new ServiceBinder(this);

    // Handles the preview watchdog messages
    private Handler messageHandler = null;
	{
		// Created in an instance initializer, so the Handler binds to the looper of the thread
		// that constructs the service. Watchdog messages posted by the preview code run on that
		// thread.
		messageHandler = new Handler(new MessageCallback(this));
	}
}
