/*
 * Declares the system side: accessors for the cameras, meters, status, location and motion
 * figures, and frame and battery facts; initialize and shutdown; recording and preview control;
 * and event callbacks with the same names and arguments that BlackImageTask, CollisionWarningTask
 * and the other tasks invoke on the handler's system. The same callbacks appear on IArAdasClient,
 * so an event has one shape on both sides.
 */
package com.norderia.iOnRoad.core.controllers.interfaces;

import android.app.Activity;
import android.view.SurfaceHolder;

import com.norderia.iOnRoad.core.controllers.AdasCameraController;
import com.norderia.iOnRoad.core.controllers.RotatableHardwareCamera;
import com.norderia.iOnRoad.core.controllers.SnapshotCameraController;
import com.norderia.iOnRoad.core.controllers.WeatherInfoHandler;
import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;
import com.norderia.iOnRoad.core.utilities.SmoothValue;
import com.norderia.iOnRoad.core.utilities.SystemStatus;

import java.io.IOException;

/**
 * The system side: cameras, location, battery and detection, as the activity and the controllers
 * reach them.
 */
public interface IArAdasSystem {
	WeatherInfoHandler.WeatherInfo getWeatherInfo();
	ISettingsManager getSettingsManager();
	Activity getActivity();
	SnapshotCameraController getSnapshotCamera();
	RotatableHardwareCamera getHardwareCamera();
	AdasCameraController getAdasCamera();
	SmoothValue getFpsMeter();
	SmoothValue getAlgoTimeMeter();
	SystemStatus getSystemStatus();
	/**
	 * Only the type is fixed here: a long time value, while the motion figures below it are floats
	 * and latitude and longitude doubles.
	 */
	long getLastSpeedTime();
	float getSpeed();
	float getAcceleration();
	float getBearing();
	float getBearingRate();
	float getAccuracy();
	double getLongitude();
	double getLatitude();
	int getAltitude();
	int getFrameWidth();
	int getFrameHeight();
	int getBatteryPercent();
	boolean isUpsideDown();
	boolean isPlugged();
	boolean isStarted();
	boolean isPreviewing();
	boolean isBrightScene();
	boolean isSimulationMode();
	boolean isNoGpsMode();
	boolean isRecording();
	/**
	 * Takes the preview surface and the settings and returns a SystemStatus, the same type
	 * getSystemStatus gives; started and monitorBattery are flags fixed at this call.
	 */
	SystemStatus initialize(SurfaceHolder holder, ISettingsManager settings, boolean started, boolean monitorBattery);
	/**
	 * Declared to throw IOException, so every caller must catch it or pass it on.
	 */
	void shutdown() throws IOException;
	void fillLastKnownLocation();
	void startRecording();
	void enableRecordingLimit();
	void stopRecording();
	void setPreviewEnabled(boolean enabled);
	void onBlackImage(boolean black);
	void onPluggedChanged(boolean plugged);
	void onCollisionWarning();
	void onCollisionWarningEnd();
	void onTailgating(float alertTime);
	void onLaneDeparture(boolean right);
	void onLaneDepartureEnd();
	void onDetection(DetectionInfo info, boolean valid);
	void onSpeedUpdate(float speed, boolean isSpeeding, boolean alertsActive, boolean isSpeedInKph);
	/**
	 * The last flag is named isSquare here and northAmerica on the client's onTrafficSign.
	 */
	void onTrafficSign(ETrafficSigns sign, long showTime, boolean isSquare);
	void onGpsFix(boolean northAmerica);
	void onGpsIdle(long idleMillis);
	/**
	 * Takes the same two arguments as IArAdasClient.showToast.
	 */
	void showMessage(String text, boolean openStoreOnOk);
	void saveStatistics();
}
