/*
 * Declares what the screen side offers: accessors for the activity, settings, sounds, weather and
 * frame and battery facts; event callbacks with the same names and shapes as those on
 * IArAdasSystem; and recording controls. Every controller task shown calls such callbacks by name
 * with no return value, so none of these callbacks reports back to its caller.
 */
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
	int getFrameHeight();
	int getFrameWidth();
	int getBatteryPercent();
	boolean isPlugged();
	boolean isSimulationMode();
	boolean isNoGpsMode();
	String getScreenResolution();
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
	 * The last flag is named northAmerica here and isSquare on IArAdasSystem.onTrafficSign;
	 * LocationProxy.isNorthAmerica links the two, being true only for US and Canadian addresses.
	 */
	void onTrafficSign(ETrafficSigns sign, long showTime, boolean northAmerica);
	void onGpsFix(boolean northAmerica);
	void onGpsIdle(long idleMillis);
	void hideWarning();
	void showWarning();
	void showToast(String message, boolean openStoreOnOk);
	void startRecording();
	boolean isRecording();
	void stopRecording();
	void enableRecordingLimit();
	void saveStatistics();
}
