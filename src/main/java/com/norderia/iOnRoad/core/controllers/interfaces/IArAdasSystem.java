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
	SmoothValue getSpeedSmoother();
	SmoothValue getDistanceSmoother();
	SystemStatus getSystemStatus();
	long getLastUpdateTime();
	float getFocusDistance();
	float getExposure();
	float getZoom();
	float getTilt();
	float getRoll();
	double getLatitude();
	double getLongitude();
	int getFrameRate();
	int getSpeedLimit();
	int getCurrentSpeed();
	int getDistance();
	boolean isCalibrated();
	boolean isConnected();
	boolean isRecordingActive();
	boolean isFlashOn();
	boolean isPaused();
	boolean isDetectionEnabled();
	boolean isSoundEnabled();
	boolean isNightMode();
	SystemStatus initialize(SurfaceHolder holder, ISettingsManager settings, boolean started, boolean cameraApi2);
	void startCamera() throws IOException;
	void stopCamera();
	void resetDetection();
	void stopDetection();
	void startDetection();
	void setPreviewEnabled(boolean enabled);
	void setMuted(boolean muted);
	void setWarningsEnabled(boolean enabled);
	void pauseDetection();
	void resumeDetection();
	void setSpeed(float speed);
	void setRecording(boolean recording);
	void releaseResources();
	void onDetection(DetectionInfo info, boolean drowsiness);
	void updateSensors(float speed, boolean isSpeeding, boolean alertsActive, boolean isSpeedInKph);
	void onTrafficSign(ETrafficSigns status, long longitude, boolean isSpeedInKph);
	void setDebugMode(boolean debugSound);
	void setTimestamp(long timestamp);
	void showMessage(String text, boolean stopEngine);
	void clearWarnings();
}
