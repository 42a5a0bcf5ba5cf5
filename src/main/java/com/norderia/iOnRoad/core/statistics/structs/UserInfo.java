/*
 * Holds the user, device and preference details that go with a run, as plain strings and numbers
 * with no parsing. Every string field starts as an empty string rather than null, so a reader of a
 * field that was never set still gets a usable value; only the setters can put null back in.
 * maxMemory and speedAlertThreshold start at 0.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * The user and device of a run; speedAlertThreshold is the speed limit.
 */
public class UserInfo {
	private String userId = "";
	private String appVersion = "";
	private String deviceModel = "";
	private String osVersion = "";
	private String cpuSpec = "";
	/**
	 * A long, so counts past 2,147,483,647 still fit.
	 */
	private long maxMemory;
	private String screenResolution = "";
	/**
	 * Sizes and view angles are kept as text in whatever format the caller writes; nothing here
	 * splits them into numbers.
	 */
	private String previewSize = "";
	private String cameraViewAngles = "";
	/**
	 * The unit is free text, and speedAlertThreshold is an int read in these units; nothing here
	 * converts between units.
	 */
	private String speedUnits = "";
	private int speedAlertThreshold;
	private String accountName = "";
	private String accountType = "";

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getAppVersion() { return appVersion; }
	public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
	public String getDeviceModel() { return deviceModel; }
	public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
	public String getOsVersion() { return osVersion; }
	public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
	public String getCpuSpec() { return cpuSpec; }
	public void setCpuSpec(String cpuSpec) { this.cpuSpec = cpuSpec; }
	public long getMaxMemory() { return maxMemory; }
	public void setMaxMemory(long maxMemory) { this.maxMemory = maxMemory; }
	public String getScreenResolution() { return screenResolution; }
	public void setScreenResolution(String screenResolution) { this.screenResolution = screenResolution; }
	public String getPreviewSize() { return previewSize; }
	public void setPreviewSize(String previewSize) { this.previewSize = previewSize; }
	public String getCameraViewAngles() { return cameraViewAngles; }
	public void setCameraViewAngles(String cameraViewAngles) { this.cameraViewAngles = cameraViewAngles; }
	public String getSpeedUnits() { return speedUnits; }
	public void setSpeedUnits(String speedUnits) { this.speedUnits = speedUnits; }
	public int getSpeedAlertThreshold() { return speedAlertThreshold; }
	public void setSpeedAlertThreshold(int speedAlertThreshold) { this.speedAlertThreshold = speedAlertThreshold; }
	public String getAccountName() { return accountName; }
	public void setAccountName(String accountName) { this.accountName = accountName; }
	public String getAccountType() { return accountType; }
	public void setAccountType(String accountType) { this.accountType = accountType; }
}
