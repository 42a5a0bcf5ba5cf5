/*
 * Runs one driver-assistance session around a camera and a location feed. initialize() resets run
 * state, applies settings, then builds the hardware, snapshot, ADAS and video camera controllers,
 * a sensor thread, optional battery monitoring, location updates with a repeating idle-check
 * timer, and the weather handler. Each location fix reaches onLocationChanged and is passed to its
 * own thread running a LocationUpdateTask. processLocation turns a fix, a time and a speed into
 * speed, acceleration, bearing, bearing rate, position and statistics samples, then raises a speed
 * update. Warning and detection callbacks are forwarded to the IArAdasClient, several of them only
 * when the matching setting is on. shutdown() acts only after a successful initialize(); it saves
 * and uploads statistics, releases cameras, timer and native state, and returns status to Ready.
 */
package com.norderia.iOnRoad.core.controllers;

import android.app.Activity;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.models.proxies.LocationProxy;
import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;
import com.norderia.iOnRoad.core.statistics.LocalStatisticsDBManager;
import com.norderia.iOnRoad.core.statistics.StatisticsManager;
import com.norderia.iOnRoad.core.statistics.structs.SpeedingAlert;
import com.norderia.iOnRoad.core.utilities.PermissionChecker;
import com.norderia.iOnRoad.core.utilities.SmoothValue;
import com.norderia.iOnRoad.core.utilities.SystemStatus;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives location updates as a LocationListener and owns the camera, battery, timer and
 * statistics objects for one run. initialize() builds them and shutdown() tears them down.
 */
public class IOnRoad implements LocationListener, IArAdasSystem {

    static final Object syncLock = new Object();
    private SnapshotCameraController snapshotCameraController;
    private VideoCameraController videoCameraController;
    private AdasCameraController adasCameraController;
    private RotatableHardwareCamera hardwareCamera;
    private BatteryHandler batteryHandler;
    ISettingsManager settings;
    private IArAdasClient adasClient;
    private boolean northAmerica;
    /**
     * Time of the last location stored in statistics; a new one is stored only when more than 1000
     * time units have passed since it.
     */
    private long lastLocationTick;
    private boolean simulated = false;
    /**
     * Set from settings.isTestMode(); when simulated is false it sets the starting speed to 90 and
     * makes shouldProcessLocation reject every fix.
     */
    boolean noGps = false;
    private SystemStatus status;

    private boolean previewing;
    private boolean started;

    /**
     * Set from isSpeeding() when a traffic sign changes the max speed, and passed to onSpeedUpdate
     * as alertsActive by processLocation.
     */
    boolean speeding;
    long lastSpeedTime;
    private float speed;
    /**
     * Speed change per 1000 time units, computed in updateSpeed from consecutive samples.
     */
    private float acceleration;

    private float bearing;
    private float bearingRate;
    private long lastBearingTime;

    private Location lastLocation;
    private StatisticsManager statistics;
    /**
     * Latch that allows one speeding alert per episode; cleared only when both the speeding flag
     * and alertsActive are false.
     */
    private boolean speedingAlertActive;

    private double latitude;
    private double longitude;
    /**
     * Whole units only: the fix's altitude is truncated by an int cast.
     */
    private int altitude;
    private float accuracy;

    private WeatherInfoHandler weather;

    /**
     * Both meters smooth over 10 values; their overall averages go into the run statistics at
     * shutdown.
     */
    private SmoothValue algoTimeMeter;
    private SmoothValue fpsMeter;
    /**
     * Bound to the main looper so MaxSpeedResetTask runs on the UI thread even when onTrafficSign
     * is called from another thread.
     */
    private Handler mainHandler;
    private Timer timer;
    /**
     * Last non-null traffic sign seen; its enum name is attached to the next recorded speeding
     * alert.
     */
    private ETrafficSigns lastSign;

    /**
     * Null after resetState until startLocationUpdates assigns the shared instance.
     */
    LocationProxy locationProxy;

    public IOnRoad(IArAdasClient adasClient) {
        this.adasClient = adasClient;
        // resetState sets status to Ready, so it must come before loadNativeLibrary; in the
        // reverse order a LibraryNotFound status would be overwritten.
        resetState();
        loadNativeLibrary();
    }

    /**
     * Native cleanup, called as the last step of shutdown() before status returns to Ready.
     */
    public static native void Finalize();

    @Override
    public WeatherInfoHandler.WeatherInfo getWeatherInfo() {
        // weather is assigned only during setupCameras, so this needs a prior initialize().
        return weather.getCurrentWeather();
    }

    public ISettingsManager getSettingsManager() {
        return settings;
    }

    public Activity getActivity() {
        return adasClient.getActivity();
    }

    public SnapshotCameraController getSnapshotCamera() {
        return snapshotCameraController;
    }

    public RotatableHardwareCamera getHardwareCamera() {
        return hardwareCamera;
    }

    public AdasCameraController getAdasCamera() {
        return adasCameraController;
    }

    public SmoothValue getFpsMeter() {
        return fpsMeter;
    }

    public SystemStatus getSystemStatus() {
        return status;
    }

    public SmoothValue getAlgoTimeMeter() {
        return algoTimeMeter;
    }

    public long getLastSpeedTime() {
        return lastSpeedTime;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAcceleration() {
        return acceleration;
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    @Override
    public float getBearingRate() {
        return bearingRate;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public int getAltitude() {
        return altitude;
    }

    @Override
    public int getFrameWidth() {
        // Needs the ADAS camera controller, which exists only after a successful createAdasCamera
        // step.
        return adasCameraController.getPreviewWidth();
    }

    @Override
    public int getFrameHeight() {
        return adasCameraController.getPreviewHeight();
    }

    @Override
    public int getBatteryPercent() {
        // The battery handler exists only when initialize() was called with monitorBattery set;
        // otherwise this reports 100.
        return batteryHandler != null ? batteryHandler.getBatteryPercent() : 100;
    }

    @Override
    public boolean isUpsideDown() {
        // hardwareCamera stays null when creating it failed, so this needs a camera created by
        // initialize().
        return hardwareCamera.isRightRotation();
    }

    @Override
    public boolean isPlugged() {
        // Without battery monitoring the device is reported as not plugged.
        return batteryHandler != null && batteryHandler.isPlugged();
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public boolean isBrightScene() {
        boolean result = false;
        // statistics stays null until initStatistics runs, so before that the call throws, the
        // exception is printed and false is returned.
        try {
            result = statistics.isDay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isSimulationMode() {
        return simulated;
    }

    @Override
    public boolean isNoGpsMode() {
        return noGps;
    }

    @Override
    public boolean isRecording() {
        return videoCameraController.isRecording();
    }

    /**
     * Clears all run state first, unless the system is running or its library is missing: those
     * stay as they are. Each setup step runs only while status is still Ready, so the first step
     * that changes status stops the later ones.
     */
    @Override
    public SystemStatus initialize(SurfaceHolder holder, ISettingsManager settings, boolean started, boolean monitorBattery) {
        if (!status.equals(SystemStatus.AlreadyRunning) && !status.equals(SystemStatus.LibraryNotFound)) {
            resetState();
        }
        if (status.equals(SystemStatus.Ready)) {
            // Settings must be applied first: setStarted calls initSpeed, which reads the noGps
            // and simulated flags set here.
            applySettings(settings);
            setStarted(started);
            // The ADAS camera's startPreview result becomes the status, so a failed preview or
            // camera step shows up here and skips the AlreadyRunning switch.
            setupCameras(holder, monitorBattery);
            if (status.equals(SystemStatus.Ready)) {
                // AlreadyRunning marks a completed start; shutdown() acts only in this state, and
                // a later initialize() returns it without redoing any setup.
                status = SystemStatus.AlreadyRunning;
            }
        }
        return status;
    }

    private void setupCameras(SurfaceHolder holder, boolean monitorBattery) {
        // The hardware camera is created first because the ADAS and video controllers take
        // hardwareCamera.getCamera().
        createHardwareCamera();
        createSnapshotCamera();
        createAdasCamera(holder);
        createVideoCamera(holder);
        startSensorThread();
        initBattery(monitorBattery);
        // startLocationUpdates and createWeatherHandler have no status check, so they run even
        // when a camera step has already changed status.
        startLocationUpdates();
        // Must follow startLocationUpdates, because it hands over locationProxy, which is null
        // until then.
        createWeatherHandler();
    }

    private void createWeatherHandler() {
        weather = WeatherInfoHandler.getInstance(this, locationProxy);
    }

    private void applySettings(ISettingsManager settings) {
        this.settings = settings;
        // Debug mode drives simulation and test mode drives no-GPS mode; together they decide
        // initial speed, whether fixes are processed and whether alerts are recorded.
        simulated = this.settings.isDebugMode();
        noGps = this.settings.isTestMode();
    }

    private void startLocationUpdates() {
        locationProxy = LocationProxy.getInstance(adasClient.getActivity(), simulated);
        // Registers this object as the listener, with 1000 as the update interval argument.
        locationProxy.requestUpdates(this, 1000);
        // stopTimer leaves the field null; resetState normally supplies a fresh timer, so this
        // covers the remaining case.
        if (timer == null) {
            timer = new Timer(true);
        }
        // java.util.Timer takes milliseconds: the idle check first runs after 25 seconds and then
        // every 25 seconds.
        timer.schedule(createPositionTimerTask(), 25000, 25000);
    }

    // A location is used when GPS is active or when running in simulation mode
    boolean shouldProcessLocation(Location location) {
        return location != null && (!noGps || simulated);
    }

    private TimerTask createPositionTimerTask() {
        return new IdleCheckTask(this);
    }

    @Override
    public void shutdown() {
        // Teardown order matters: saveAndUpload runs before stopCameras, so the parking snapshot
        // is requested while the hardware camera is still running.
        if (status.equals(SystemStatus.AlreadyRunning)) {
            settings.clearNewSession();
            stopBattery();
            stopLocationUpdates();
            saveAndUpload();
            stopCameras();
            stopTimer();
            Finalize();
            status = SystemStatus.Ready;
        }
    }

    @Override
    public void fillLastKnownLocation() {
        // Fills coordinates only while none have arrived yet (both exactly zero) and real GPS is
        // in use; a null last-known location leaves them at zero.
        if (longitude == 0 && latitude == 0 && !noGps && !simulated) {
            Location location = locationProxy.getLastKnownLocation();
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        }
    }

    @Override
    public void startRecording() {
        try {
            // Starts recording only if the video controller is idle, then attaches the frame
            // callback and starts the preview; any failure is printed and logged to Mint.
            videoCameraController.startRecordingIfIdle();
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            Mint.logException(e);
        }
    }

    private void stopLocationUpdates() {
        try {
            if (locationProxy != null) {
                // The listener is removed before the shared proxy is released.
                locationProxy.removeListener(this);
                LocationProxy.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Mint.logException(e);
        }
    }

    final void setNorthAmerica(boolean northAmerica) {
        // Stores the flag and notifies the client through onGpsFix.
        onGpsFix(northAmerica);
    }

    float getSpeedFromLocation(Location location) {
        float speed = this.speed;
        // A fix without speed keeps the current value; a fix reporting 25 m/s yields 25 * 3.6 =
        // 90.
        if (location.hasSpeed()) {
            // m/s to km/h
            speed = location.getSpeed() * 3.6f;
        }
        return speed;
    }

    private void setStarted(boolean started) {
        this.started = started;
        initSpeed();
    }

    private void initSpeed() {
        // resetState zeroes speed first; this then starts no-GPS test runs without simulation at
        // 90 and every other run at 0.
        speed = noGps && !simulated ? 90 : 0;
    }

    void processLocation(Location location, long time, float speed) {
        // Speeds above 250 discard the whole fix: speed, bearing, position and the speed callback
        // all stay unchanged. For example, 260 is dropped.
        if (speed <= 250) {
            // Speed is updated first so isSpeeding() and the stored statistics sample see the new
            // value, and bearing comes before position for the same reason.
            updateSpeed(location, time, speed);
            updateBearing(location, time);
            updateLocation(location, time);
            // The callback gets the speed argument, while isSpeeding() reads the stored field,
            // which updateSpeed changes only when the fix reports a speed.
            onSpeedUpdate(speed, isSpeeding(), speeding, settings.isSpeedUnitsKmh());
        }
    }

    private boolean isSpeeding() {
        // Inclusive: with the limit on and a max of 100, a speed of 100 already counts as
        // speeding.
        return settings.isLimitMaxSpeed() && speed >= settings.getMaxSpeed();
    }

    private void updateLocation(Location location, long time) {
        // Accuracy is taken from every fix, even one whose coordinates are rejected below.
        accuracy = location.getAccuracy();
        if (hasValidCoordinates(location)) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            altitude = location.hasAltitude() ? (int) location.getAltitude() : altitude;
            // lastLocationTick starts at 0, so the first valid fix after a reset is always stored.
            if (isTimeToUpdate(time)) {
                accumulateDistance(location);
                storeLastLocation(location, time);
            }
        }
    }

    private void accumulateDistance(Location location) {
        // The first stored location has no predecessor, so it adds no distance.
        if (lastLocation != null && location != null) {
            statistics.getRunInfo().setTotalDistance(
                    statistics.getRunInfo().getTotalDistance() + Utils.distanceKm(lastLocation, location));
        }
    }

    private void storeLastLocation(Location location, long time) {
        lastLocation = location;
        lastLocationTick = time;
        saveStatisticsLocation();
    }

    private boolean isTimeToUpdate(long time) {
        return time - lastLocationTick > 1000;
    }

    private boolean hasValidCoordinates(Location location) {
        // A fix is rejected when either coordinate is exactly zero.
        return location.getLongitude() != 0d && location.getLatitude() != 0d;
    }

    private void saveStatisticsLocation() {
        if (statistics != null) {
            try {
                com.norderia.iOnRoad.core.statistics.structs.Location location = statistics.addLocation();
                // The statistics Location fields hold other values: width stores speed, height
                // bearing, pixelY altitude, distance accuracy, and speed the lead distance from
                // the frame handler.
                location.setWidth(speed);
                location.setHeight(bearing);
                location.setLongitude(longitude);
                location.setLatitude(latitude);
                location.setPixelY(altitude);
                location.setDistance(accuracy);
                location.setSpeed(PreviewFrameHandler.getInstance(this, settings).getLeadDistance());
            } catch (Exception e) {
                // addLocation has already added the entry, so a failure here leaves a partly
                // filled sample in the statistics.
                e.printStackTrace();
            }
        }
    }

    private void recordSpeedingAlert(float speed, boolean isSpeeding, boolean alertsActive) {
        // The latch reopens only when both signals are false; one of them alone keeps it set.
        if (!isSpeeding && !alertsActive) {
            speedingAlertActive = false;
        }
        // Example: three speeding updates in a row record one alert; after an update where both
        // flags are false, the next speeding update records another.
        if (shouldAlert(isSpeeding, alertsActive)) {
            // Uses the StatisticsManager singleton directly rather than the statistics field;
            // width holds speed, height bearing and pixelY altitude, as in the location samples.
            SpeedingAlert alert = StatisticsManager.getInstance().addSpeedingAlert();
            speedingAlertActive = true;
            alert.setWidth(speed);
            alert.setPixelY(getAltitude());
            alert.setLatitude(getLatitude());
            alert.setLongitude(getLongitude());
            alert.setHeight(getBearing());
            if (lastSign != null) {
                alert.setMessage(lastSign.name());
            }
        }
    }

    /**
     * When isNoGpsMode() is true, isSimulationMode() must also be true for an alert to be
     * recorded.
     */
    private boolean shouldAlert(boolean isSpeeding, boolean alertsActive) {
        return ((isNoGpsMode() && isSimulationMode()) || !isNoGpsMode())
                && (isSpeeding || alertsActive) && !speedingAlertActive;
    }

    /**
     * Rate is in degrees per second of the turn wrapped into -180..180. Example: 350 to 10 gives
     * -340, then +360 = 20, over 2000 ms 10. The first bearing only sets the baseline.
     */
    private void updateBearing(Location location, long time) {
        if (location.hasBearing()) {

            if (lastBearingTime > 0) {
                float turn = location.getBearing() - bearing;
                if (turn > 180) turn -= 360;
                if (turn < -180) turn += 360;
                bearingRate = 1000f * turn / (time - lastBearingTime);
            }

            lastBearingTime = time;
            bearing = location.getBearing();
        }
    }

    private void updateSpeed(Location location, long time, float speed) {
        if (location.hasSpeed()) {
            // Example: from 36 to 54 over 2000 time units, acceleration is 18 / 2000 * 1000 = 9.
            // When the time does not advance, the old acceleration is kept.
            if (time > lastSpeedTime) {
                acceleration = (speed - this.speed) /
                        (time - lastSpeedTime) * 1000f;
            }
            this.speed = speed;
            // statistics is null until initStatistics runs, so earlier samples are not recorded.
            if (statistics != null) {
                statistics.addSpeedSample(this.speed);
            }
            lastSpeedTime = time;
        }
    }

    private void createAdasCamera(SurfaceHolder holder) {
        if (status.equals(SystemStatus.Ready)) {
            adasCameraController = new AdasCameraController(this, holder, hardwareCamera.getCamera());
            // The status becomes the preview result, so a non-Ready result stops the video, sensor
            // and battery steps after it.
            status = adasCameraController.startPreview(PreviewFrameHandler.getInstance(this, settings), noGps);
        }
    }

    private void initBattery(boolean monitorBattery) {
        if (status.equals(SystemStatus.Ready)) {
            createBatteryHandler(monitorBattery);
        }
    }

    private void startSensorThread() {
        if (status.equals(SystemStatus.Ready)) {
            // Each successful initialize() starts a new background thread running
            // IOnRoadUpdateTask.
            new Thread(new IOnRoadUpdateTask(this)).start();
        }
    }

    private void createBatteryHandler(boolean monitorBattery) {
        if (monitorBattery) {
            batteryHandler = new BatteryHandler();
            // Only a registered handler is unregistered in stopBattery; without monitorBattery the
            // field stays null.
            batteryHandler.register(this);
        }
    }

    private void stopBattery() {
        try {
            if (batteryHandler != null) {
                batteryHandler.unregister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either failed check leaves status PermissionDenied and shows a message; only the last branch
     * creates the statistics. The update message passes true so that OK opens the store.
     */
    final void checkPermissions() {
        PermissionChecker checker = new PermissionChecker(adasClient.getActivity());
        if (!checker.checkPermission(settings.getUserId())) {
            status = SystemStatus.PermissionDenied;
            showMessage(getActivity().getResources().getString(R.string.no_internet_msg), false);
        } else if (checker.hasActivePermission()) {
            status = SystemStatus.PermissionDenied;
            showMessage(getActivity().getResources().getString(R.string.update_available_msg), true);
        } else {
            initStatistics(checker);
        }
    }

    private void loadNativeLibrary() {
        try {
            System.loadLibrary("norderia-ionroad-jni");
        } catch (Exception | UnsatisfiedLinkError e) {
            status = SystemStatus.LibraryNotFound;
        }
    }

    /**
     * Runs from the constructor and from initialize() on a stopped system. It creates a fresh
     * Timer, smoothers and main-thread Handler.
     */
    private void resetState() {
        // Every field that describes the current run returns to its start value, so a new session
        // does not inherit speed, bearing, timing or coordinates from an earlier one.
        status = SystemStatus.Ready;
        previewing = false;
        speeding = false;
        locationProxy = null;
        lastLocation = null;
        speed = 0;
        bearing = 0;
        bearingRate = 0;
        lastBearingTime = 0;
        lastSpeedTime = 0;
        acceleration = 0;
        timer = new Timer(true);
        algoTimeMeter = new SmoothValue(10);
        fpsMeter = new SmoothValue(10);
        mainHandler = new Handler(Looper.getMainLooper());
        lastLocationTick = 0;
        longitude = 0;
        latitude = 0;
        altitude = 0;
        accuracy = 0;
    }

    private boolean initialized = true;

    private void initStatistics(PermissionChecker checker) {
        // The singleton is reset first so each run writes into a new StatisticsManager; device
        // info is recorded before the run start.
        StatisticsManager.reset();
        statistics = StatisticsManager.getInstance();
        recordDeviceInfo(checker);
        statistics.recordRunStart();
        statistics.updateState(false, false, true);
    }

    private void createVideoCamera(SurfaceHolder holder) {
        if (status.equals(SystemStatus.Ready)) {
            videoCameraController = new VideoCameraController(this, adasClient.getVideoRecordingListener(),
                    hardwareCamera.getCamera(), holder);
        }
    }

    private void createHardwareCamera() {
        if (status.equals(SystemStatus.Ready)) {
            try {
                hardwareCamera = new RotatableHardwareCamera(getActivity(), this);
            } catch (Exception e) {
                status = SystemStatus.CameraNotAvailable;
            }
        }
    }

    private void createSnapshotCamera() {
        if (status.equals(SystemStatus.Ready)) {
            snapshotCameraController = new SnapshotCameraController(this);
        }
    }

    private void saveAndUpload() {
        try {
            recordLocationInfo();
            saveLocalStatistics();
            // Local saving always happens; upload happens only outside no-GPS mode and with a
            // network.
            if (!noGps && Utils.isNetworkAvailable(getActivity())) {
                statistics.sendStatistics(adasClient.getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recordDeviceInfo(PermissionChecker util) {
        // The app version is recorded only for real runs, neither simulated nor in no-GPS mode.
        if (!simulated && !noGps) {
            statistics.getUserInfo().setAppVersion(util.getAppVersion());
        }
        statistics.getUserInfo().setUserId(settings.getUserId());
        statistics.getUserInfo().setDeviceModel(Build.MODEL);
        statistics.getUserInfo().setOsVersion(Build.VERSION.RELEASE);
        statistics.getUserInfo().setCpuSpec(Utils.getCpuSpec());
        statistics.getUserInfo().setMaxMemory(Runtime.getRuntime().maxMemory());
        statistics.getUserInfo().setScreenResolution(adasClient.getScreenResolution());
        statistics.getUserInfo().setSpeedAlertThreshold(settings.getMaxSpeed());
        statistics.getUserInfo().setSpeedUnits(settings.isSpeedUnitsKmh() ? "KPH" : "MPH");
        // The preview size is filled only while still empty, and at that point
        // adasCameraController must already exist.
        if (statistics.getUserInfo().getPreviewSize().equals("")) {
            statistics.getUserInfo().setPreviewSize(String.format(Locale.US, "%dx%d",
                    adasCameraController.getPreviewWidth(), adasCameraController.getPreviewHeight()));
        }
    }

    private void saveLocalStatistics() {
        LocalStatisticsDBManager.getInstance(getActivity()).loadAccountInfo();
    }

    private void recordLocationInfo() {
        Address address = locationProxy.lookupAddress();
        statistics.createParkingInfo();
        if (address != null) {
            statistics.getRunInfo().setCountry(address.getCountryName());
            statistics.getRunInfo().setCity(address.getLocality());
            statistics.getRunInfo().setAddress(address.getAddressLine(0));
            statistics.getRunInfo().setState(address.getAdminArea());
        }
        statistics.getRunInfo().setAverageAlgTime(algoTimeMeter.getOverallAverage());
        statistics.getRunInfo().setAverageFrameRate(fpsMeter.getOverallAverage());
        statistics.getRunInfo().getParkingInfo().setParkingSnapshot(encodeSnapshot());
        statistics.updateTimers();
    }

    private String encodeSnapshot() {
        String encoded = "";
        try {
            // Base64.DEFAULT inserts line breaks, which are stripped so the snapshot is stored as
            // one line; any failure leaves the empty string.
            encoded = Base64.encodeToString(getSnapshotCamera().getFrame(Utils.monotonicMillis()), Base64.DEFAULT);
            encoded = encoded.replaceAll("\n", "");
        } catch (Exception e) {
            // no snapshot available; an empty string is stored
        }
        return encoded;
    }

    private void stopTimer() {
        try {
            if (timer != null) {
                // cancel stops scheduled tasks and purge drops them; clearing the field lets
                // startLocationUpdates make a new timer.
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Mint.logException(e);
        }
    }

    private void stopCameras() {
        try {
            PreviewFrameHandler.release();
            hardwareCamera.stop();
            videoCameraController.stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the ADAS camera is released even when stopping the preview handler,
        // camera or recording fails.
        adasCameraController.releaseCamera();
    }

    private void startPreview() {
        try {
            // The buffered frame callback is set before the preview starts so frames reach
            // PreviewFrameHandler; previewing is set true even if the start then throws.
            hardwareCamera.getCamera().setPreviewCallbackWithBuffer(PreviewFrameHandler.getInstance(this, settings));
            previewing = true;
            hardwareCamera.getCamera().startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adasCameraController.pauseBuffering();
    }

    @Override
    public void enableRecordingLimit() {
        videoCameraController.enableRecordingLimit();
    }

    @Override
    public void stopRecording() {
        try {
            videoCameraController.stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        // Only changes the flag; the camera itself is not touched.
        previewing = enabled;
    }

    @Override
    public void onBlackImage(boolean black) {
        adasClient.onBlackImage(black);
    }

    @Override
    public void onPluggedChanged(boolean plugged) {
        adasClient.onPluggedChanged(plugged);
    }

    @Override
    public void onCollisionWarning() {
        if (settings.isCollisionAlert()) {
            adasClient.onCollisionWarning();
        }
    }

    @Override
    public void onCollisionWarningEnd() {
        if (settings.isCollisionAlert()) {
            adasClient.onCollisionWarningEnd();
        }
    }

    @Override
    public void onTailgating(float alertTime) {
        if (settings.isTailgatingAlert()) {
            adasClient.onTailgating(alertTime);
        }
    }

    @Override
    public void onLaneDeparture(boolean right) {
        if (settings.isOffRoadWarning()) {
            adasClient.onLaneDeparture(right);
        }
    }

    @Override
    public void onLaneDepartureEnd() {
        if (settings.isOffRoadWarning()) {
            adasClient.onLaneDepartureEnd();
        }
    }

    @Override
    public void onDetection(DetectionInfo info, boolean valid) {
        adasClient.onDetection(info, valid);
    }

    @Override
    public void onSpeedUpdate(float speed, boolean isSpeeding, boolean alertsActive, boolean isSpeedInKph) {
        recordSpeedingAlert(speed, isSpeeding, alertsActive);
        // The client sees speeding as false when speeding alerts are off, but recordSpeedingAlert
        // above gets the real value, so statistics still record it.
        adasClient.onSpeedUpdate(speed,
                !settings.isSpeedingAlert() ? false : isSpeeding,
                alertsActive, isSpeedInKph
        );
    }

    @Override
    public void onTrafficSign(ETrafficSigns sign, long showTime, boolean isSquare) {
        if (sign != null) {
            lastSign = sign;
            // Only signs whose value is above 30 change the limit. A showTime of 0 uses the
            // configured display time, and the reset task runs 5000 ms later on the main thread.
            if (settings.isSpeedSignAlert() && sign.GetValue() > 30) {
                settings.setMaxSpeed(sign.GetValue());
                speeding = isSpeeding();
                adasClient.onTrafficSign(sign,
                        showTime == 0 ? settings.getTsrTime() : showTime, northAmerica);
                mainHandler.postDelayed(new MaxSpeedResetTask(this), 5000);
            }
        }
    }

    @Override
    public void onGpsFix(boolean northAmerica) {
        this.northAmerica = northAmerica;
        adasClient.onGpsFix(northAmerica);
    }

    @Override
    public void onGpsIdle(long idleMillis) {
        adasClient.onGpsIdle(idleMillis);
    }

    @Override
    public void showMessage(String text, boolean openStoreOnOk) {
        adasClient.showToast(text, openStoreOnOk);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is handled on its own new thread so the location callback returns at once.
        new Thread(new LocationUpdateTask(this, location)).start();
    }

    @Override
    public void onStatusChanged(String provider, int providerStatus, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        adasClient.hideWarning();
    }

    @Override
    public void onProviderDisabled(String provider) {
        adasClient.showWarning();
    }

    @Override
    public void saveStatistics() {
        try {
            LocalStatisticsDBManager.getInstance(getActivity()).saveStatistics();
        } catch (Exception e) {
            e.printStackTrace();
            Mint.logException(e);
        }
    }
}
