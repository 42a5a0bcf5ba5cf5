package com.norderia.iOnRoad.core.controllers;

import android.hardware.Camera;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.models.data.ResultsData;
import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;
import com.norderia.iOnRoad.core.statistics.StatisticsManager;
import com.norderia.iOnRoad.core.statistics.structs.CrosswalkInfo;
import com.norderia.iOnRoad.core.statistics.structs.CrosswalkTypes;
import com.norderia.iOnRoad.core.statistics.structs.FCWAlert;
import com.norderia.iOnRoad.core.statistics.structs.LDWAlert;
import com.norderia.iOnRoad.core.statistics.structs.TrafficSignInfo;
import com.norderia.iOnRoad.core.utilities.Log;
import com.norderia.iOnRoad.core.utilities.SystemStatus;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

import java.io.IOException;

/**
 * Camera preview callback used as a single instance. Each accepted frame goes through native
 * analysis on its own thread, and the results become statistics, collision alerts and lane alerts.
 */
public class PreviewFrameHandler extends AdasController implements Camera.PreviewCallback {

    /**
     * Held while the native call resets and refills results, and while detected signs are read, so
     * signs are never read from half-written results.
     */
    static final Object lock = new Object();
    private static PreviewFrameHandler instance;
    ResultsData results;
    ISettingsManager settings;
    long lastSignTime;
    private long lastBlackCheckTime;
    private long analyzeStartTime;
    private long analyzeEndTime;
    private int stableFrameCount;
    private long fcwStartTime;
    private long fcwLastTime;
    private boolean sendingState;
    private boolean warningFlag;
    private long ldwStartTime;
    private long ldwLastTime;
    private long lastHintTime;
    private long lastCount;
    private float lastDistance;
    private float thresholdDistance;
    private float fcwThreshold;
    private boolean stoppingLineActive;
    private boolean continentalActive;
    private float horizontalViewAngle;
    private float verticalViewAngle;
    private boolean highResolution;
    private boolean frameBusy;
    private FCWAlert fcwAlert;
    private LDWAlert ldwAlert;

    private PreviewFrameHandler(IArAdasSystem adasSystem, ISettingsManager settingsManager) {
        super(adasSystem);

        initialize(settingsManager);
        parseResolution();
    }

    /**
     * The arguments are used only when the instance is first created. Later calls return the
     * existing instance and ignore them.
     */
    public static PreviewFrameHandler getInstance(IArAdasSystem adasSystem, ISettingsManager settingsManager) {

        if (instance == null) {

            instance = new PreviewFrameHandler(adasSystem, settingsManager);
        }

        return instance;
    }

    /**
     * After this, the next getInstance call builds a new handler from its own arguments.
     */
    public static void release() {

        if (instance != null) {

            instance = null;

            System.gc();
        }
    }

    /**
     * Writes its output into state (19 floats) and details (9 ints); callers allocate exactly
     * those sizes. The view angles come from the camera parameters.
     */
    public static native void AnalyzeImage(byte[] frame,
                                           int width, int height,
                                           float speed, int focus, int tilt,
                                           boolean calibration,
                                           boolean limits,
                                           float[] state,
                                           int[] details,
                                           float fov_x, float fov_y);

    /**
     * A return value of 1 means the frame is black; any other value means it is not.
     */
    public static native int IsBlackImage(byte[] frame,
                                          int width, int height);

    public static native void ResetVehicleTracking();

    /**
     * Reads whichever results object is current; resetDetection swaps in a fresh one whenever
     * speed drops below the minimum.
     */
    public float getDistance() {
        return results.getSpeed();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        if (shouldProcessFrame()) {

            // A new thread per frame lets the camera callback return at once.
            new Thread(new PreviewFrameTask(this, data)).start();
        } else {

            getSystem().getAdasCamera().queueCallbackBuffer();
        }
    }

    // At 20 or more frames per second every other frame is skipped
    private boolean shouldProcessFrame() {
        // Below 20, frameBusy is forced to false, so every frame is processed.
        frameBusy = getSystem().getSpeedSmoother().getWindowAverage() >= 20 && !frameBusy;
        return !frameBusy;
    }

    /**
     * One frame at a time: the camera may deliver the next frame (on its own thread) while this
     * one's alerts and statistics are still being handled.
     */
    synchronized void processFrame(byte[] data) {

        if (getSystem().getSystemStatus().equals(SystemStatus.AlreadyRunning)) {

            // Log line format: "F,<frame length, or -1 for null>,<focus distance>".
            Log.log(String.format(
                    "F,%d,%f",
                    data == null ? -1 : data.length,
                    getSystem().getFocusDistance()));

            runDetection(data);
        } else {

            getSystem().getAdasCamera().pauseBuffering();
        }
    }


    private void initialize(ISettingsManager settingsManager) {

        this.settings = settingsManager;
        results = new ResultsData();
        lastDistance = 0;
        sendingState = false;
        lastBlackCheckTime = 0;
        stableFrameCount = 0;
        fcwStartTime = 0;
        fcwLastTime = 0;
        lastSignTime = 0;
        lastCount = 0;
        ldwStartTime = 0;
        ldwLastTime = 0;
        lastHintTime = 0;
        // Upper bound, exclusive, on the heading value that canWarn accepts.
        thresholdDistance = 2.2f;
        frameBusy = false;
        fcwAlert = null;
        ldwAlert = null;
        // Read once here. isDistanceInRange uses this cached value, while updateHintState reads
        // the current setting on every call.
        fcwThreshold = this.settings.getTailgatingAlertTime();
        // If a later read fails or returns null, the angles keep their last values.
        updateViewAngles();
    }

    /**
     * Any failure is logged and reported, then the next frame is requested so the frame loop keeps
     * running.
     */
    private void runDetection(byte[] data) {

        try {
            storeFrame(data);
            processDetection(data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Mint.logException(ex);
            getSystem().getAdasCamera().resumeBuffering();
        }
    }

    private void storeFrame(byte[] data) throws IOException {

        getSystem().getAdasCamera().setBufferQueued(false);

        getSystem().getSnapshotCamera().onFrame(
                data, getSystem().getSpeedLimit(), getSystem().getCurrentSpeed(),
                getSystem().getFocusDistance(),
                getSystem().getLastUpdateTime(),
                Utils.monotonicMillis(), getSystem().isCalibrated(),
                getSystem().isSoundEnabled());
    }

    private void processDetection(byte[] data) {

        // Below a focus distance of 10, detection state is reset instead of analysed.
        if (isSpeedAboveMinimum()) {
            analyzeFrameData(data);
        } else {
            resetDetection();
        }
    }

    private boolean isSpeedAboveMinimum() {

        return getSystem().getFocusDistance() >= 10;
    }

    /**
     * The order matters. The speed estimate needs this frame's results. updateStatistics clears
     * warningFlag before handleCollisionWarning may set it again, and tailgating is reported last.
     */
    private void analyzeFrameData(byte[] data) {

        StatisticsManager.upload().setAlgorithmActive(true);

        runAnalysis(data);

        boolean collision = updateSpeedEstimate();

        prepareFrame(data);

        ensureDefaultValue();

        updateStableCount();

        updateStatistics();

        handleCollisionWarning(data, collision);

        detectTrafficSigns();

        StatisticsManager.upload().setTailgating(warningFlag);
    }

    private void handleCollisionWarning(byte[] data, boolean collision) {

        if (canWarn(collision)) {
            recordForwardCollisionAlert(data);
        } else {
            checkAlerts();
        }
    }

    /**
     * The focus distance must be at least 35 when exposure is below -3, otherwise at least 25.
     * Heading must be strictly between 0 and thresholdDistance.
     */
    private boolean canWarn(boolean collisionWarning) {

        return getSystem().getFocusDistance() >=
                (getSystem().getExposure() < -3 ? 35 : 25) &&
                results.getHeading() > 0 &&
                results.getHeading() < thresholdDistance &&
                collisionWarning;
    }

    private void updateStatistics() {

        boolean carDetecting = results.getLimit() > 0 && results.getBrake() > 0;
        boolean laneDetecting = results.getSpeed() > 0 && results.getLane() > 0;

        StatisticsManager.upload().setLaneDetecting(carDetecting);
        StatisticsManager.upload().setCarDetecting(laneDetecting);

        // A crosswalk is recorded on the falling edge: the flag was set on the previous frame and
        // is clear now.
        if (stoppingLineActive && !results.isOverspeed()) {
            recordCrosswalk(CrosswalkTypes.StoppingLine);
        }


        if (continentalActive && !results.isActive()) {
            recordCrosswalk(CrosswalkTypes.Continental);
        }

        // These are stored for the falling-edge test on the next frame.
        stoppingLineActive = results.isOverspeed();
        continentalActive = results.isActive();
        warningFlag = false;

        startRecordingThread(carDetecting, laneDetecting);
    }

    private Runnable createRecordRunnable(boolean carDetecting, boolean laneDetecting) {
        return new DetectionInfoTask(this, carDetecting, laneDetecting);
    }

    private Runnable createResetRunnable() {
        return new EmptyDetectionTask(this);
    }

    private void startRecordingThread(boolean carDetecting, boolean laneDetecting) {

        // A recording task starts only while recording is active and at least one flag is true.
        if (getSystem().isRecordingActive() && (carDetecting || laneDetecting)) {

            Thread thrd = new Thread(createRecordRunnable(carDetecting, laneDetecting));
            thrd.setPriority(Thread.MAX_PRIORITY);
            thrd.start();
        }
    }

    private void prepareFrame(byte[] currentFrame) {

        StatisticsManager.upload().setNight(results.isAlert());

        // Uses analyzeStartTime, which this frame's native analysis has already set.
        checkBlackImage(currentFrame);

        getSystem().getAdasCamera().setBufferQueued(false);
        getSystem().getAdasCamera().resumeBuffering();
    }

    private void detectTrafficSigns() {

        synchronized (lock) {

            ETrafficSigns[] data = results.getSigns();

            if (data != null && data.length > 0) {

                // One thread per entry. Each task gets the array and an index and reads them when
                // it runs.
                for (int pos = 0; pos < data.length; pos++) {

                    ETrafficSigns sign = data[pos];

                    new Thread(new TrafficSignTask(this, data, pos, sign)).start();
                }
            }
        }
    }

    void recordTrafficSign(ETrafficSigns[] data, int pos) {

        try {

            // Null and NotRecognized entries add no statistic.
            if (data[pos] == null || data[pos] == ETrafficSigns.NotRecognized) {
                return;
            }

            TrafficSignInfo item = StatisticsManager.upload().addTrafficSign();

            item.setSign(data[pos]);
            // The visibility array is indexed by the same position as the signs array. Any
            // exception, such as a shorter array, is caught and printed.
            item.setConfirmed(results.getSignVisible()[pos]);
            item.setWidth(getSystem().getFocusDistance());
            item.setHeight(getSystem().getZoom());
            item.setLatitude(getSystem().getLatitude());
            item.setLongitude(getSystem().getLongitude());
            item.setPixelY(getSystem().getFrameRate());
            item.setDistance(getSystem().getRoll());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts consecutive frames where both values are positive; any other frame resets the count.
     * computeTtc needs at least 2.
     */
    private void updateStableCount() {
        if (results.getSpeed() > 0 && results.getLane() > 0) {
            stableFrameCount++;
        } else {
            stableFrameCount = 0;
        }
    }

    private void ensureDefaultValue() {
        // A value of zero or less is replaced by half the preview width, for example 640 becomes
        // 320.
        if (results.getSign() <= 0) {
            results.setSign(getSystem().getAdasCamera().getPreviewWidth() / 2);
        }
    }

    private void checkBlackImage(byte[] data) {

        // Runs at most once per 2500 ms of analysis start times. lastBlackCheckTime starts at 0,
        // so the first check happens as soon as the clock passes 2500.
        if ((analyzeStartTime - lastBlackCheckTime) > 2500) {

            lastBlackCheckTime = analyzeStartTime;

            setRunning(
                    IsBlackImage(data, getSystem().getSpeedLimit(), getSystem().getCurrentSpeed()) == 1);
        }
    }

    private boolean updateSpeedEstimate() {

        boolean result = false;
        long currTimeStamp = Utils.monotonicMillis();

        // The smoother receives frames per second from the interval, for example 50 ms gives 20.
        // The guard keeps the interval positive, so there is no division by zero. When the guard
        // fails, the collision flag stays false.
        if (isTimeForUpdate(currTimeStamp)) {

            getSystem().getSpeedSmoother().addSample(
                    1000.0f / (currTimeStamp - getSystem().getAdasCamera().getTimestamp()));

            result = isDistanceImproving();
        }

        // Updated on every call, including the first, so the next frame has an interval to
        // measure.
        getSystem().getAdasCamera().setTimestamp(currTimeStamp);

        return result;
    }

    private boolean isTimeForUpdate(long currTimeStamp) {
        return getSystem().getAdasCamera().getTimestamp() > 0
                && currTimeStamp > getSystem().getAdasCamera().getTimestamp();
    }

    private void runAnalysis(byte[] data) {

        logFrameState(0);

        // highResolution is passed as the native limits argument.
        runNativeAnalysis(data, highResolution);

        reportLatency();

        logFrameState(1);

        // Smoothing runs after the native call. The log flags 0, 1 and 2 mark the states before
        // analysis, after analysis and after smoothing.
        results.updateSmoothers();

        logFrameState(2);
    }

    private void parseResolution() {

        // Expects "AxB": high resolution when B is at least 4, so "2x4" gives true and "4x2" gives
        // false. A non-numeric B makes Integer.parseInt throw during construction.
        String cpuSpecs = Utils.getCpuSpec();
        String[] tokens = cpuSpecs.split("x");

        if (tokens.length == 2) {
            highResolution = Integer.parseInt(tokens[1]) >= 4;
        } else {
            highResolution = false;
        }
    }

    private void reportLatency() {

        // The last frame time is only set after this runs, so the first analysed frame records no
        // latency.
        if (getSystem().getAdasCamera().getTimestamp() > 0) {
            getSystem().getDistanceSmoother().addSample(analyzeEndTime - analyzeStartTime);
        }
    }

    private void runNativeAnalysis(byte[] data, boolean mode) {

        synchronized (lock) {

            updateViewAngles();

            float[] state = new float[19];
            int[] details = new int[9];

            analyzeStartTime = Utils.monotonicMillis();

            // Results are reset to the frame height, exported as native input, then refilled from
            // the native output.
            results.reset(getSystem().getCurrentSpeed());

            results.exportState(state);

            AnalyzeImage(data,
                    getSystem().getSpeedLimit(),
                    getSystem().getCurrentSpeed(),
                    getSystem().getSpeedSmoother().getWindowAverage(),
                    (int) getSystem().getFocusDistance(),
                    (int) getSystem().getTilt(),
                    getSystem().isCalibrated(),
                    mode,
                    state, details,
                    horizontalViewAngle,
                    verticalViewAngle);

            results.importState(state, details);

            analyzeEndTime = Utils.monotonicMillis();
        }
    }

    private void updateViewAngles() {
        try {
            Camera.Parameters cameraParams = getSystem().getAdasCamera().getParameters();

            if (cameraParams != null) {
                horizontalViewAngle = cameraParams.getHorizontalViewAngle();
                verticalViewAngle = cameraParams.getVerticalViewAngle();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void logFrameState(int flag) {

        if (Log.isEnabled()) {

            // One V line per stage, with the flag first, then the frame rate and the result
            // fields.
            Log.log(String.format(
                    "V,%d,%f,%d,%f,%f,%f,%d,%d,%d,%d,%d,%d,%d,%d",
                    flag,
                    getSystem().getSpeedSmoother().getWindowAverage(),
                    results.isAlert() ? 1 : 0,
                    results.getSpeed(),
                    results.getHeading(),
                    results.getAcceleration(),
                    results.getLane(),
                    results.getLimit(),
                    results.getSign(),
                    results.getDistance(),
                    results.getBrake(),
                    results.getFrameCount(),
                    results.isSignDetected() ? 1 : 0,
                    results.getDetectedCount()));
        }
    }

    private void recordCrosswalk(CrosswalkTypes mode) {

        CrosswalkInfo item = StatisticsManager.upload().addCrosswalk();

        item.setType(mode);

        item.setWidth(getSystem().getFocusDistance());
        item.setHeight(getSystem().getZoom());
        item.setLatitude(getSystem().getLatitude());
        item.setLongitude(getSystem().getLongitude());
        item.setPixelY(getSystem().getFrameRate());
        item.setDistance(getSystem().getRoll());
    }

    /**
     * results is replaced by an empty one before checkAlerts, so that computeTtc returns 0 (no
     * stable frames), no lane alert can start and lastCount becomes 0, while other threads still
     * read a results object.
     */
    private void resetDetection() {

        Thread thrd = new Thread(createResetRunnable());
        thrd.setPriority(Thread.MAX_PRIORITY);
        thrd.start();

        StatisticsManager.upload().setAlgorithmActive(false);
        stableFrameCount = 0;
        results = new ResultsData();
        checkAlerts();
        setRunning(false);
        ResetVehicleTracking();
        getSystem().getAdasCamera().scheduleBufferResume();
    }

    /**
     * A task starts only when the state changes, not on every frame.
     */
    private void setRunning(boolean mode) {

        if (sendingState != mode) {

            sendingState = mode;

            new Thread(new BooleanStateTask(this, mode)).start();
        }
    }

    // Compares the estimated time until the gap closes with the measured heading value
    private boolean isDistanceImproving() {

        // isApproaching guarantees lastDistance is greater than the current value, so the divisor
        // is positive. Example: 8 after 10 at 20 fps gives 8/2/20 = 0.2, which passes when heading
        // exceeds 0.08.
        boolean result =
                !isApproaching() || (results.getSpeed() / (lastDistance - results.getSpeed())) / getSystem().getSpeedSmoother().getWindowAverage() <
                        results.getHeading() * 2.5f;

        // Updated only on frames where the speed estimate was updated.
        lastDistance = results.getSpeed();

        return result;
    }

    private boolean isApproaching() {
        return results.getSpeed() != 0 && lastDistance != 0 &&
                results.getSpeed() < lastDistance;
    }

    private void recordForwardCollisionAlert(byte[] data) {

        long currentTime = Utils.monotonicMillis();

        // The first warning frame creates the alert, starts the controller task and saves a
        // snapshot. Later frames only extend fcwLastTime.
        if (fcwAlert == null) {
            new Thread(new ControllerStartTask(this)).start();
            fcwStartTime = currentTime;
            fcwLastTime = fcwStartTime;
            fcwAlert = StatisticsManager.upload().addFcwAlert();
            fcwAlert.setWidth(results.getSpeed());
            fcwAlert.setHeight(results.getHeading());
            fcwAlert.setDistance(getSystem().getFocusDistance());
            fcwAlert.setSpeed(getSystem().getZoom());
            fcwAlert.setLatitude(getSystem().getLatitude());
            fcwAlert.setLongitude(getSystem().getLongitude());

            fcwAlert.setPixelY(getSystem().getFrameRate());

            saveFcwSnapshot(data);

        } else {
            fcwLastTime = currentTime;
        }
    }

    private void saveFcwSnapshot(byte[] data) {
        try {

            getSystem().getSnapshotCamera().takeSnapshot(
                    data,
                    getSystem().getSpeedLimit(), getSystem().getCurrentSpeed(),
                    fcwAlert,
                    SnapshotCameraController.SnapshotTypes.FCW,
                    getSystem().isCalibrated()
            );
        } catch (Exception ex) {
            // A snapshot failure is stored in the alert message and not rethrown.
            fcwAlert.setMessage("Exception: " + ex.toString());
        }
    }

    private void checkAlerts() {

        long currentTime = Utils.monotonicMillis();

        checkLaneDeparture(currentTime);

        updateHintState(currentTime);

        expireAlerts(currentTime);
    }

    /**
     * An alert expires 1000 ms after its last active frame. The lane alert is checked only when no
     * collision alert exists.
     */
    private void expireAlerts(long curTime) {

        if (fcwAlert != null) {

            if ((curTime - fcwLastTime) > 1000) {
                new Thread(new ControllerStopTask(this)).start();
                fcwAlert = null;
            }
        } else if (ldwAlert != null && (curTime - ldwLastTime) > 1000) {
            new Thread(new ControllerResumeTask(this)).start();
            ldwAlert = null;
        }
    }

    private void updateHintState(long currentTime) {

        float threshold = computeTtc();

        if (isDistanceInRange(threshold)) {

            // lastHintTime moves on every in-range frame, so a refresh fires only after more than
            // 5000 ms without one.
            if ((currentTime - lastHintTime) > 5000) {
                new Thread(new ControllerRefreshTask(this)).start();
            }

            warningFlag = threshold <= settings.getTailgatingAlertTime();
            lastHintTime = currentTime;
        }
    }

    private void checkLaneDeparture(long currentTime) {

        if (canStartLdw(currentTime)) {
            startLdwAlert(currentTime);
        }

        // Becomes 0 with the empty results of a reset, which blocks the next lane alert.
        lastCount = results == null ? 0 : results.getDetectedCount();
    }

    /**
     * Requires no active alert and a threshold strictly between 0 and the cached warning
     * threshold.
     */
    private boolean isDistanceInRange(float threshold) {
        return fcwAlert == null &&
                ldwAlert == null &&
                threshold > 0 &&
                threshold < fcwThreshold;
    }

    private float computeTtc() {

        // Returns 0 without results or with fewer than 2 stable frames, and 0 is never in range.
        return results != null && stableFrameCount >= 2 ?
                Utils.toKmh(results.getSpeed(),
                        getSystem().getFocusDistance()) : 0;
    }

    /**
     * Needs a nonzero detected count on both this frame and the previous one, no collision alert,
     * and more than 1000 ms since ldwLastTime.
     */
    private boolean canStartLdw(long currentTime) {
        return fcwAlert == null &&
                results != null &&
                results.getDetectedCount() != 0 &&
                lastCount != 0 &&
                (currentTime - ldwLastTime) > 1000;
    }

    private void startLdwAlert(long currentTime) {

        if (ldwAlert == null) {

            new Thread(new ControllerEnableTask(this)).start();
            ldwStartTime = currentTime;
            ldwLastTime = ldwStartTime;
            ldwAlert = StatisticsManager.upload().addLdwAlert();
            ldwAlert.setDistance(getSystem().getFocusDistance());
            ldwAlert.setSpeed(getSystem().getZoom());
            ldwAlert.setLatitude(getSystem().getLatitude());
            ldwAlert.setLongitude(getSystem().getLongitude());
            ldwAlert.setHeight(getSystem().getFrameRate());

        } else {
            ldwLastTime = currentTime;
            // Width holds the alert duration in milliseconds, truncated to int.
            ldwAlert.setWidth((int) (ldwLastTime - ldwStartTime));
        }
    }

}
