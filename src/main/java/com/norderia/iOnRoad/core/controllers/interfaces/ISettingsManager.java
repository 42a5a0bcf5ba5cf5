/*
 * Settings contract that also listens for SharedPreferences changes, since it extends
 * OnSharedPreferenceChangeListener. It exposes alert, unit, video, speed and debug choices as
 * getters, a few setters and toggles, and reset calls such as resetMaxSpeedCache, which
 * MaxSpeedResetTask runs while holding IOnRoad.syncLock.
 */
package com.norderia.iOnRoad.core.controllers.interfaces;

import android.app.Activity;
import android.content.SharedPreferences;

public interface ISettingsManager extends SharedPreferences.OnSharedPreferenceChangeListener {
	void init();
	void setActivity(Activity activity);
	void clearNewSession();
	String getVideoLibrary();
	/**
	 * A float, which TailgatingTask hands unchanged to the system's onTailgating.
	 */
	float getTailgatingAlertTime();
	int getVideoMaxLength();
	int getMaxSpeed();
	long getTsrTime();
	String getNavigationPackage();
	String getUserId();
	boolean isLimitVideoLength();
	boolean isSpeedUnitsKmh();
	boolean isCollisionAlert();
	boolean isTailgatingAlert();
	boolean isOffRoadWarning();
	boolean isSpeedingAlert();
	boolean isTestMode();
	boolean isDebugMode();
	boolean isLimitMaxSpeed();
	boolean isSpeedSignAlert();
	boolean isShowDebugInfo();
	boolean isEnableSounds();
	boolean isMarkerInformation();
	boolean isFirstAppRun();
	boolean isOrientationLocked();
	void setOrientationLocked(boolean isLocked);
	void toggleMarkerInformation();
	void toggleSpeedUnits();
	void addNavigationApp(String name, String pkgName);
	void setMaxSpeed(int maxSpeed);
	void resetMaxSpeedCache();
	void resetNavigationApps();
	void disableTestMode();
	void enableFlag(String flagKey);
	void markStoreRequestFinished();
}
