package com.norderia.iOnRoad.core.controllers.interfaces;

import android.app.Activity;

import com.norderia.iOnRoad.core.controllers.SoundController;
import com.norderia.iOnRoad.core.controllers.WeatherInfoHandler;
import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

/**
 * The screen side of the system: what the system and the views ask of the ADAS activity.
 */
public interface IArAdasClient {
	Activity getActivity();
	WeatherInfoHandler.WeatherInfo getWeatherInfo();
	ISettingsManager getSettingsManager();
	IVideoRecordingListener getVideoRecordingListener();
	SoundController getSoundController();
	int getCurrentSpeed();
	int getSpeedLimit();
	int getHeadwayDistance();
	boolean isSystemReady();
	boolean isTestCompleted();
	boolean isGpsEnabled();
	String getScreenResolution();
	void onLaneWarning(boolean right);
	void onRiskUpdate(boolean highRisk);
	void onCollisionWarning();
	void onCollisionWarningEnd();
	void onTailgating(float headway);
	void onLaneDeparture(boolean right);
	void onCarDepartureWarning();
	void onDetection(DetectionInfo info, boolean isFCWValid);
	void onHeadwayUpdate(float headway, boolean isLDW, boolean isFCWReady, boolean isFCWValid);
	void onTrafficSign(ETrafficSigns trafficSign, long frameTime, boolean sound);
	void onAlertStateChanged(boolean alert);
	void onFramesAnalyzed(long analyzedFrames);
	void hideWarning();
	void showWarning();
	void showToast(String message, boolean shortDuration);
	void resetDetection();
	boolean isNightMode();
	void startDetection();
	void stopDetection();
	void clearWarnings();
}
