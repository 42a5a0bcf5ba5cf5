/*
 * Handles camera preview frames. It throttles them, hands each processed frame to the snapshot
 * camera, and then either runs the native image analysis (at speed 10 or more) or resets detection
 * state. AnalyzeImage updates a float state array and an int details array, which are imported
 * back into a ResultsData. From those results the handler derives the frame rate, a
 * stable-tracking count, a black-image flag, crosswalk events, and forward-collision,
 * lane-departure and tailgating alerts. It writes them to StatisticsManager and starts short-lived
 * threads with task objects for notifications. One instance is kept in a static field, and the
 * static lock guards both the native analysis and the reading of signs. The alert fields and
 * timestamps persist between frames and are shared by the analysis path and the reset path, both
 * of which end in checkAlerts.
 */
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

public class PreviewFrameHandler extends AdasController implements Camera.PreviewCallback {

    /**
     * Package-visible static monitor, held by runNativeAnalysis and detectTrafficSigns.
     */
    static final Object lock = new Object();
    /**
     * Created by getInstance and cleared by release.
     */
    private static PreviewFrameHandler instance;
    /**
     * Results of the latest analysed frame; resetDetection replaces it with a new empty
     * ResultsData.
     */
    ResultsData results;
    ISettingsManager settings;
    long lastSignTime;
    /**
     * analyzeStartTime of the last black-image check, used to space checks more than 2500 ms
     * apart.
     */
    private long lastBlackCheckTime;
    /**
     * Monotonic times taken around the native call; their difference is the latency sample, and
     * the start time also drives checkBlackImage.
     */
    private long analyzeStartTime;
    private long analyzeEndTime;
    /**
     * Consecutive analysed frames with a lead vehicle that is being tracked; computeTtc needs at
     * least 2.
     */
    private int stableFrameCount;
    /**
     * fcwLastTime is refreshed on each qualifying warning frame, and the alert expires once more
     * than 1000 ms pass without a refresh.
     */
    private long fcwStartTime;
    private long fcwLastTime;
    /**
     * Last reported black-image state; only a change starts a BlackImageTask.
     */
    private boolean blackImage;
    /**
     * Cleared in updateStatistics, possibly set by updateTailgating, and reported at the end of
     * analyzeFrameData.
     */
    private boolean tailgating;
    private long ldwStartTime;
    private long ldwLastTime;
    /**
     * Time of the last frame whose time to contact was in the tailgating range.
     */
    private long lastTailgatingTime;
    /**
     * Lane-departure value of the previous alert check; a lane alert needs this and the current
     * value both non-zero.
     */
    private long lastLaneDeparture;
    /**
     * Lead distance recorded at the previous frame-rate update, compared in isApproaching.
     */
    private float lastDistance;
    private float maxTimeToContact;
    private float tailgatingAlertTime;
    /**
     * True when the previous analysed frame saw a stop line or zebra crossing; a crosswalk is
     * recorded when the sighting ends.
     */
    private boolean stoppingLineActive;
    private boolean continentalActive;
    /**
     * Camera view angles passed as fov_x and fov_y; they keep their last value when the parameters
     * are null or reading them throws.
     */
    private float horizontalViewAngle;
    private float verticalViewAngle;
    private boolean multiCore;
    /**
     * Toggle state used by shouldProcessFrame.
     */
    private boolean frameBusy;
    /**
     * Non-null while the corresponding alert is active.
     */
    private FCWAlert fcwAlert;
    private LDWAlert ldwAlert;

    private PreviewFrameHandler(IArAdasSystem adasSystem, ISettingsManager settingsManager) {
        super(adasSystem);

        initialize(settingsManager);
        parseCpuCores();
    }

    /**
     * Later calls return the existing instance and ignore their arguments, which are used only on
     * the first call or the first call after release.
     */
    public static PreviewFrameHandler getInstance(IArAdasSystem adasSystem, ISettingsManager settingsManager) {

        if (instance == null) {

            instance = new PreviewFrameHandler(adasSystem, settingsManager);
        }

        return instance;
    }

    /**
     * After this call, the next getInstance builds a new handler with freshly initialised state.
     */
    public static void release() {

        if (instance != null) {

            instance = null;

            System.gc();
        }
    }

    /**
     * Only state is pre-filled, from results.exportState. details starts zeroed, and both arrays
     * are read back by importState.
     */
    public static native void AnalyzeImage(byte[] frame,
                                           int width, int height,
                                           float frameRate, int speed, int bearingRate,
                                           boolean upsideDown,
                                           boolean multiCore,
                                           float[] state,
                                           int[] details,
                                           float fov_x, float fov_y);

    /**
     * A return value of 1 is treated as a black frame, and any other value as not black.
     */
    public static native int IsBlackImage(byte[] frame,
                                          int width, int height);

    public static native void ResetVehicleTracking();

    /**
     * Reads the current results, which after a reset is the empty ResultsData.
     */
    public float getLeadDistance() {
        return results.getLeadDistance();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // A processed frame goes to a PreviewFrameTask on a new thread; a skipped frame gives its
        // buffer back to the camera.
        if (shouldProcessFrame()) {

            new Thread(new PreviewFrameTask(this, data)).start();
        } else {

            getSystem().getAdasCamera().queueCallbackBuffer();
        }
    }

    // At 20 or more frames per second every other frame is skipped
    private boolean shouldProcessFrame() {
        // Below 20 fps frameBusy is always false, so every frame is processed; at 20 fps or more
        // it flips each call.
        frameBusy = getSystem().getFpsMeter().getWindowAverage() >= 20 && !frameBusy;
        return !frameBusy;
    }

    /**
     * One frame at a time: the camera may deliver the next frame (on its own thread) while this
     * one's alerts and statistics are still being handled.
     */
    synchronized void processFrame(byte[] data) {

        // When the system is not in the AlreadyRunning state, buffering is paused and the frame is
        // dropped.
        if (getSystem().getSystemStatus().equals(SystemStatus.AlreadyRunning)) {

            // Log line format: "F,<frame length, or -1 for null>,<speed>".
            Log.log(String.format(
                    "F,%d,%f",
                    data == null ? -1 : data.length,
                    getSystem().getSpeed()));

            runDetection(data);
        } else {

            getSystem().getAdasCamera().pauseBuffering();
        }
    }


    private void initialize(ISettingsManager settingsManager) {

        this.settings = settingsManager;
        // Float fields start at 0, so if the camera parameters are unavailable here the view
        // angles stay 0 until a later refresh succeeds.
        results = new ResultsData();
        lastDistance = 0;
        blackImage = false;
        lastBlackCheckTime = 0;
        stableFrameCount = 0;
        fcwStartTime = 0;
        fcwLastTime = 0;
        lastSignTime = 0;
        lastLaneDeparture = 0;
        ldwStartTime = 0;
        ldwLastTime = 0;
        lastTailgatingTime = 0;
        // Upper bound, exclusive, on the time to contact that canWarn accepts.
        maxTimeToContact = 2.2f;
        frameBusy = false;
        fcwAlert = null;
        ldwAlert = null;
        // Read once here. isTimeToContactInRange uses this cached value, while updateTailgating
        // reads the current setting on every call.
        tailgatingAlertTime = this.settings.getTailgatingAlertTime();
        updateViewAngles();
    }

    /**
     * Any exception from storing or analysing is printed and reported to Mint, and buffering is
     * resumed, because the resume in prepareFrame or the scheduled resume in resetDetection may
     * not have been reached.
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

    /**
     * Runs for every processed frame at any speed, before detection. It passes the frame, its
     * size, speed, last speed time, current time, orientation and no-GPS flag to the snapshot
     * camera.
     */
    private void storeFrame(byte[] data) throws IOException {

        getSystem().getAdasCamera().setBufferQueued(false);

        getSystem().getSnapshotCamera().onFrame(
                data, getSystem().getFrameWidth(), getSystem().getFrameHeight(),
                getSystem().getSpeed(),
                getSystem().getLastSpeedTime(),
                Utils.monotonicMillis(), getSystem().isUpsideDown(),
                getSystem().isNoGpsMode());
    }

    private void processDetection(byte[] data) {

        // Below a speed of 10, detection state is reset instead of analysed.
        if (isSpeedAboveMinimum()) {
            analyzeFrameData(data);
        } else {
            resetDetection();
        }
    }

    /**
     * The bound is inclusive: a speed of exactly 10 is analysed.
     */
    private boolean isSpeedAboveMinimum() {

        return getSystem().getSpeed() >= 10;
    }

    /**
     * The order matters. The frame rate update needs this frame's results. updateStatistics clears
     * tailgating before handleCollisionWarning may set it again, and tailgating is reported last.
     */
    private void analyzeFrameData(byte[] data) {

        // Marks the algorithm active on every analysed frame; resetDetection clears it.
        StatisticsManager.getInstance().setAlgorithmActive(true);

        runAnalysis(data);

        // The returned flag says whether the shrinking gap agrees with the time to contact, and it
        // gates canWarn.
        boolean collision = updateFrameRate();

        prepareFrame(data);

        ensureVanishingX();

        updateStableCount();

        updateStatistics();

        handleCollisionWarning(data, collision);

        detectTrafficSigns();

        StatisticsManager.getInstance().setTailgating(tailgating);
    }

    /**
     * On a qualifying warning frame only the FCW alert is recorded and checkAlerts is skipped, so
     * an active FCW cannot expire while warnings keep arriving.
     */
    private void handleCollisionWarning(byte[] data, boolean collision) {

        if (canWarn(collision)) {
            recordForwardCollisionAlert(data);
        } else {
            checkAlerts();
        }
    }

    /**
     * The speed must be at least 35 when the acceleration is below -3, otherwise at least 25.
     * The time to contact must be strictly between 0 and maxTimeToContact.
     */
    private boolean canWarn(boolean collisionWarning) {

        // Example: speed 30 with acceleration -4 fails, because 35 is required. Speed 30 with
        // acceleration -2, time to contact 1.5 and the collision flag set passes.
        return getSystem().getSpeed() >=
                (getSystem().getAcceleration() < -3 ? 35 : 25) &&
                results.getTimeToContact() > 0 &&
                results.getTimeToContact() < maxTimeToContact &&
                collisionWarning;
    }

    private void updateStatistics() {

        // Lanes count only with marks on both sides, and a car only with a positive lead distance
        // and at least one tracked frame.
        boolean lanesDetected = results.getLeftLaneMarks() > 0 && results.getRightLaneMarks() > 0;
        boolean carDetected = results.getLeadDistance() > 0 && results.getTrackedFrames() > 0;

        StatisticsManager.getInstance().setLaneDetecting(lanesDetected);
        StatisticsManager.getInstance().setCarDetecting(carDetected);

        // Falling edge: one StoppingLine record is made when a stop line seen in the previous
        // frame is gone in this one, and the same applies to Continental.
        if (stoppingLineActive && !results.isStopLine()) {
            recordCrosswalk(CrosswalkTypes.StoppingLine);
        }


        if (continentalActive && !results.isZebraCrossing()) {
            recordCrosswalk(CrosswalkTypes.Continental);
        }

        stoppingLineActive = results.isStopLine();
        continentalActive = results.isZebraCrossing();
        // Reset here so that tailgating reflects only this frame's updateTailgating result.
        tailgating = false;

        startDetectionThread(lanesDetected, carDetected);
    }

    private Runnable createDetectionRunnable(boolean lanesDetected, boolean carDetected) {
        return new DetectionInfoTask(this, lanesDetected, carDetected);
    }

    private Runnable createResetRunnable() {
        return new EmptyDetectionTask(this);
    }

    private void startDetectionThread(boolean lanesDetected, boolean carDetected) {

        // A detection task starts only while the system is started and at least one flag is true.
        if (getSystem().isStarted() && (lanesDetected || carDetected)) {

            Thread thrd = new Thread(createDetectionRunnable(lanesDetected, carDetected));
            thrd.setPriority(Thread.MAX_PRIORITY);
            thrd.start();
        }
    }

    private void prepareFrame(byte[] currentFrame) {

        // Buffering resumes at the end of this method, after analysis but before the alert steps,
        // which is why processFrame serialises frames.
        StatisticsManager.getInstance().setNight(results.isNight());

        checkBlackImage(currentFrame);

        getSystem().getAdasCamera().setBufferQueued(false);
        getSystem().getAdasCamera().resumeBuffering();
    }

    private void detectTrafficSigns() {

        synchronized (lock) {

            // One TrafficSignTask thread starts per array entry, including null and NotRecognized
            // entries, which recordTrafficSign filters out.
            ETrafficSigns[] data = results.getSigns();

            if (data != null && data.length > 0) {

                for (int pos = 0; pos < data.length; pos++) {

                    ETrafficSigns sign = data[pos];

                    new Thread(new TrafficSignTask(this, data, pos, sign)).start();
                }
            }
        }
    }

    /**
     * Speed, bearing, longitude, latitude, altitude and accuracy are stored through setWidth,
     * setHeight, setLongitude, setLatitude, setPixelY and setDistance, in that order.
     */
    void recordTrafficSign(ETrafficSigns[] data, int pos) {

        try {

            if (data[pos] == null || data[pos] == ETrafficSigns.NotRecognized) {
                return;
            }

            TrafficSignInfo item = StatisticsManager.getInstance().addTrafficSign();

            item.setSign(data[pos]);
            // Relies on getSignVisible having an entry at the same index; an index error is caught
            // and printed like any other exception.
            item.setConfirmed(results.getSignVisible()[pos]);
            item.setWidth(getSystem().getSpeed());
            item.setHeight(getSystem().getBearing());
            item.setLongitude(getSystem().getLongitude());
            item.setLatitude(getSystem().getLatitude());
            item.setPixelY(getSystem().getAltitude());
            item.setDistance(getSystem().getAccuracy());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Example: two tracked frames in a row give 2, which unlocks computeTtc; one frame without a
     * lead vehicle drops it back to 0.
     */
    private void updateStableCount() {
        if (results.getLeadDistance() > 0 && results.getTrackedFrames() > 0) {
            stableFrameCount++;
        } else {
            stableFrameCount = 0;
        }
    }

    private void ensureVanishingX() {
        // A non-positive value is replaced by half the preview width, so 640 gives 320.
        if (results.getVanishingX() <= 0) {
            results.setVanishingX(getSystem().getAdasCamera().getPreviewWidth() / 2);
        }
    }

    private void checkBlackImage(byte[] data) {

        // Strictly more than 2500 ms is required: after a check at 10000, a frame starting at
        // 12500 is skipped and one at 12600 is checked.
        if ((analyzeStartTime - lastBlackCheckTime) > 2500) {

            lastBlackCheckTime = analyzeStartTime;

            setBlackImage(
                    IsBlackImage(data, getSystem().getFrameWidth(), getSystem().getFrameHeight()) == 1);
        }
    }

    private boolean updateFrameRate() {

        boolean result = false;
        // The sample is the rate for the gap since the previous call, so a 50 ms gap gives 1000 /
        // 50 = 20 fps.
        long currTimeStamp = Utils.monotonicMillis();

        if (isTimeForUpdate(currTimeStamp)) {

            getSystem().getFpsMeter().addSample(
                    1000.0f / (currTimeStamp - getSystem().getAdasCamera().getTimestamp()));

            // Returns false when no update happens, which is the case on the first analysed frame,
            // so that frame cannot raise a collision warning.
            result = isDistanceImproving();
        }

        // Stored on every call so that the next call measures from this one.
        getSystem().getAdasCamera().setTimestamp(currTimeStamp);

        return result;
    }

    private boolean isTimeForUpdate(long currTimeStamp) {
        // A strictly later time also keeps the divisor in updateFrameRate positive.
        return getSystem().getAdasCamera().getTimestamp() > 0
                && currTimeStamp > getSystem().getAdasCamera().getTimestamp();
    }

    private void runAnalysis(byte[] data) {

        // Flags 0, 1 and 2 mark the state before the native call, after it, and after the
        // smoothers run.
        logFrameState(0);

        // multiCore is passed as the native multiCore argument.
        runNativeAnalysis(data, multiCore);

        reportLatency();

        logFrameState(1);

        results.updateSmoothers();

        logFrameState(2);
    }

    private void parseCpuCores() {

        // Expects "AxB": multi-core when B is at least 4, so "2x4" gives true and "4x2" gives
        // false. A non-numeric B makes Integer.parseInt throw during construction.
        String cpuSpecs = Utils.getCpuSpec();
        String[] tokens = cpuSpecs.split("x");

        // Any spec that does not split into exactly two parts counts as single-core.
        if (tokens.length == 2) {
            multiCore = Integer.parseInt(tokens[1]) >= 4;
        } else {
            multiCore = false;
        }
    }

    private void reportLatency() {

        // Skipped until the first frame timestamp exists; the sample is in milliseconds.
        if (getSystem().getAdasCamera().getTimestamp() > 0) {
            getSystem().getAlgoTimeMeter().addSample(analyzeEndTime - analyzeStartTime);
        }
    }

    private void runNativeAnalysis(byte[] data, boolean multiCore) {

        synchronized (lock) {

            // Refreshed every frame so that the fields passed to AnalyzeImage follow the current
            // camera parameters.
            updateViewAngles();

            float[] state = new float[19];
            int[] details = new int[9];

            analyzeStartTime = Utils.monotonicMillis();

            // results is reset using the frame height and then exported, so the native call
            // updates this state in place.
            results.reset(getSystem().getFrameHeight());

            results.exportState(state);

            // Speed and bearing rate are truncated to int, so 57.9 becomes 57.
            AnalyzeImage(data,
                    getSystem().getFrameWidth(),
                    getSystem().getFrameHeight(),
                    getSystem().getFpsMeter().getWindowAverage(),
                    (int) getSystem().getSpeed(),
                    (int) getSystem().getBearingRate(),
                    getSystem().isUpsideDown(),
                    multiCore,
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

    /**
     * Writes a "V" line with the flag and 13 result values, and only when logging is enabled.
     */
    private void logFrameState(int flag) {

        if (Log.isEnabled()) {

            Log.log(String.format(
                    "V,%d,%f,%d,%f,%f,%f,%d,%d,%d,%d,%d,%d,%d,%d",
                    flag,
                    getSystem().getFpsMeter().getWindowAverage(),
                    results.isNight() ? 1 : 0,
                    results.getLeadDistance(),
                    results.getTimeToContact(),
                    results.getAcceleration(),
                    results.getTrackedFrames(),
                    results.getLeftLaneMarks(),
                    results.getVanishingX(),
                    results.getLuminance(),
                    results.getRightLaneMarks(),
                    results.getFrameCount(),
                    results.isSignDetected() ? 1 : 0,
                    results.getLaneDeparture()));
        }
    }

    /**
     * Uses the same field mapping as recordTrafficSign: speed in width, bearing in height,
     * altitude in pixelY and accuracy in distance.
     */
    private void recordCrosswalk(CrosswalkTypes type) {

        CrosswalkInfo item = StatisticsManager.getInstance().addCrosswalk();

        item.setType(type);

        item.setWidth(getSystem().getSpeed());
        item.setHeight(getSystem().getBearing());
        item.setLongitude(getSystem().getLongitude());
        item.setLatitude(getSystem().getLatitude());
        item.setPixelY(getSystem().getAltitude());
        item.setDistance(getSystem().getAccuracy());
    }

    /**
     * results is replaced by an empty one before checkAlerts, so that computeTtc returns 0 (no
     * stable frames), no lane alert can start and lastLaneDeparture becomes 0, while other threads
     * still read a results object.
     */
    private void resetDetection() {

        // Starts the EmptyDetectionTask at maximum priority, as startDetectionThread does for
        // detection results.
        Thread thrd = new Thread(createResetRunnable());
        thrd.setPriority(Thread.MAX_PRIORITY);
        thrd.start();

        StatisticsManager.getInstance().setAlgorithmActive(false);
        stableFrameCount = 0;
        results = new ResultsData();
        checkAlerts();
        // Starts a BlackImageTask only if the last reported state was black.
        setBlackImage(false);
        ResetVehicleTracking();
        // The resume is scheduled rather than done at once, unlike the analysis path.
        getSystem().getAdasCamera().scheduleBufferResume();
    }

    private void setBlackImage(boolean black) {

        if (blackImage != black) {

            blackImage = black;

            new Thread(new BlackImageTask(this, black)).start();
        }
    }

    // Compares the estimated time until the gap closes with the measured time to contact
    private boolean isDistanceImproving() {

        // isApproaching guarantees lastDistance is greater than the current value, so the divisor
        // is positive. Example: 8 after 10 at 20 fps gives 8/2/20 = 0.2, which passes when the
        // time to contact exceeds 0.08.
        boolean result =
                !isApproaching() || (results.getLeadDistance() / (lastDistance - results.getLeadDistance())) / getSystem().getFpsMeter().getWindowAverage() <
                        results.getTimeToContact() * 2.5f;

        // Updated only on frames where the frame rate was updated.
        lastDistance = results.getLeadDistance();

        // This is true whenever isApproaching is false (a zero distance, or a steady or growing
        // gap), and then canWarn depends only on speed and time to contact.
        return result;
    }

    /**
     * Needs both distances to be non-zero and the gap to be shrinking.
     */
    private boolean isApproaching() {
        return results.getLeadDistance() != 0 && lastDistance != 0 &&
                results.getLeadDistance() < lastDistance;
    }

    private void recordForwardCollisionAlert(byte[] data) {

        long currentTime = Utils.monotonicMillis();

        // The first qualifying frame creates the alert, notifies, and takes one snapshot; later
        // frames only move fcwLastTime.
        if (fcwAlert == null) {
            new Thread(new CollisionWarningTask(this)).start();
            fcwStartTime = currentTime;
            fcwLastTime = fcwStartTime;
            // Stores lead distance in width, time to contact in height, speed in distance, bearing
            // in speed, and altitude in pixelY.
            fcwAlert = StatisticsManager.getInstance().addFcwAlert();
            fcwAlert.setWidth(results.getLeadDistance());
            fcwAlert.setHeight(results.getTimeToContact());
            fcwAlert.setDistance(getSystem().getSpeed());
            fcwAlert.setSpeed(getSystem().getBearing());
            fcwAlert.setLongitude(getSystem().getLongitude());
            fcwAlert.setLatitude(getSystem().getLatitude());

            fcwAlert.setPixelY(getSystem().getAltitude());

            saveFcwSnapshot(data);

        } else {
            fcwLastTime = currentTime;
        }
    }

    private void saveFcwSnapshot(byte[] data) {
        try {

            getSystem().getSnapshotCamera().takeSnapshot(
                    data,
                    getSystem().getFrameWidth(), getSystem().getFrameHeight(),
                    fcwAlert,
                    SnapshotCameraController.SnapshotTypes.FCW,
                    getSystem().isUpsideDown()
            );
        } catch (Exception ex) {
            // A snapshot failure is stored in the alert's message rather than rethrown.
            fcwAlert.setMessage("Exception: " + ex.toString());
        }
    }

    private void checkAlerts() {

        long currentTime = Utils.monotonicMillis();

        // The order matters. Lane departure runs before expiry, so a still-departing frame
        // arriving more than 1000 ms after the last refresh extends the lane alert before it would
        // expire. Tailgating needs no active alert, so an alert ending in this call frees
        // tailgating only on the next call.
        checkLaneDeparture(currentTime);

        updateTailgating(currentTime);

        expireAlerts(currentTime);
    }

    private void expireAlerts(long curTime) {

        if (fcwAlert != null) {

            // Example: after a refresh at 5000 the alert is still active at 6000 and ends at 6001.
            // While an FCW is active, the lane alert is not expired.
            if ((curTime - fcwLastTime) > 1000) {
                new Thread(new CollisionWarningEndTask(this)).start();
                fcwAlert = null;
            }
        } else if (ldwAlert != null && (curTime - ldwLastTime) > 1000) {
            new Thread(new LaneDepartureEndTask(this)).start();
            ldwAlert = null;
        }
    }

    private void updateTailgating(long currentTime) {

        // This is 0 without two stable frames, and 0 fails the range test.
        float timeToContact = computeTtc();

        if (isTimeToContactInRange(timeToContact)) {

            // lastTailgatingTime moves on every in-range frame, so a refresh fires only after more
            // than 5000 ms without one.
            if ((currentTime - lastTailgatingTime) > 5000) {
                new Thread(new TailgatingTask(this)).start();
            }

            tailgating = timeToContact <= settings.getTailgatingAlertTime();
            lastTailgatingTime = currentTime;
        }
    }

    private void checkLaneDeparture(long currentTime) {

        // Needs non-zero departure values in two consecutive checks.
        if (canStartLdw(currentTime)) {
            startLdwAlert(currentTime);
        }

        // Becomes 0 with the empty results of a reset, which blocks the next lane alert.
        lastLaneDeparture = results == null ? 0 : results.getLaneDeparture();
    }

    /**
     * Requires no active alert and a time to contact strictly between 0 and the cached
     * tailgating alert time.
     */
    private boolean isTimeToContactInRange(float timeToContact) {
        return fcwAlert == null &&
                ldwAlert == null &&
                timeToContact > 0 &&
                timeToContact < tailgatingAlertTime;
    }

    private float computeTtc() {

        // Utils.timeToContact gets the lead distance and the current speed.
        return results != null && stableFrameCount >= 2 ?
                Utils.timeToContact(results.getLeadDistance(),
                        getSystem().getSpeed()) : 0;
    }

    private boolean canStartLdw(long currentTime) {
        return fcwAlert == null &&
                results != null &&
                results.getLaneDeparture() != 0 &&
                lastLaneDeparture != 0 &&
                (currentTime - ldwLastTime) > 1000;
    }

    private void startLdwAlert(long currentTime) {

        // Example: an alert started at 2000 and refreshed at 3200 gets a duration of 1200.
        if (ldwAlert == null) {

            new Thread(new LaneDepartureTask(this)).start();
            ldwStartTime = currentTime;
            ldwLastTime = ldwStartTime;
            ldwAlert = StatisticsManager.getInstance().addLdwAlert();
            ldwAlert.setDistance(getSystem().getSpeed());
            ldwAlert.setSpeed(getSystem().getBearing());
            ldwAlert.setLongitude(getSystem().getLongitude());
            ldwAlert.setLatitude(getSystem().getLatitude());
            ldwAlert.setAltitude(getSystem().getAltitude());

        } else {
            ldwLastTime = currentTime;
            ldwAlert.setDuration((int) (ldwLastTime - ldwStartTime));
        }
    }

}
