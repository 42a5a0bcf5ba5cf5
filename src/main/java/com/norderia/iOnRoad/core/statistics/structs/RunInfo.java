/*
 * Gathers one run's totals, its place and its events in one object that callers fill field by
 * field while the run goes on. Scalars are set through plain setters with no checks and no derived
 * values, so averages, maxima and durations are whatever the caller computes. The six event lists
 * are final and created here, so they are never null and every caller shares the same ones. The
 * parking spot is a separate ParkingInfo reference, null until set.
 */
package com.norderia.iOnRoad.core.statistics.structs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One run. Times are wall-clock milliseconds, the day, night, detection and speeding times
 * milliseconds of the monotonic clock. The lists are filled from several threads.
 */
public class RunInfo {
	private long startTime;
	private long endTime;
	/**
	 * These durations are ints, so whatever unit callers use, 2,147,483,647 is the ceiling; at
	 * milliseconds that is about 24.8 days.
	 */
	private int dayTime;
	private int nightTime;
	private int algorithmTime;
	private int laneDetectTime;
	private int carDetectTime;
	private int tailgatingTime;
	private int speedingTime;
	private float averageFrameRate;
	private float averageAlgTime;
	private float maxSpeed;
	private float averageSpeed;
	private String country;
	private String city;
	private String address;
	private String state;
	private String weather;
	private int userVideos;
	/**
	 * Starts at None, so a run with no recording still reports a status rather than null.
	 */
	private VideoRecStatuses status = VideoRecStatuses.None;
	private boolean testMode;
	/**
	 * A double while the speeds are floats: a double keeps about 15 to 16 significant digits
	 * against a float's 7, which counts when many short segments are summed.
	 */
	private double totalDistance;
	private ParkingInfo parkingInfo;
	/**
	 * synchronizedList guards single calls such as add or size; iterating a list, or any
	 * read-then-act sequence, needs a synchronized block on the list itself, or a concurrent add
	 * can throw ConcurrentModificationException. Only locations is typed; the other lists are raw,
	 * so what they hold is up to the callers.
	 */
	private final List speedingAlerts = Collections.synchronizedList(new ArrayList());
	private final List fcwAlerts = Collections.synchronizedList(new ArrayList());
	private final List ldwAlerts = Collections.synchronizedList(new ArrayList());
	private final List<Location> locations = Collections.synchronizedList(new ArrayList<Location>());
	private final List trafficSigns = Collections.synchronizedList(new ArrayList());
	private final List crosswalks = Collections.synchronizedList(new ArrayList());

	public long getStartTime() { return startTime; }
	public void setStartTime(long startTime) { this.startTime = startTime; }
	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	public int getDayTime() { return dayTime; }
	public void setDayTime(int dayTime) { this.dayTime = dayTime; }
	public int getNightTime() { return nightTime; }
	public void setNightTime(int nightTime) { this.nightTime = nightTime; }
	public int getAlgorithmTime() { return algorithmTime; }
	public void setAlgorithmTime(int algorithmTime) { this.algorithmTime = algorithmTime; }
	public int getLaneDetectTime() { return laneDetectTime; }
	public void setLaneDetectTime(int laneDetectTime) { this.laneDetectTime = laneDetectTime; }
	public int getCarDetectTime() { return carDetectTime; }
	public void setCarDetectTime(int carDetectTime) { this.carDetectTime = carDetectTime; }
	public int getTailgatingTime() { return tailgatingTime; }
	public void setTailgatingTime(int tailgatingTime) { this.tailgatingTime = tailgatingTime; }
	public int getSpeedingTime() { return speedingTime; }
	public void setSpeedingTime(int speedingTime) { this.speedingTime = speedingTime; }
	public float getAverageFrameRate() { return averageFrameRate; }
	public void setAverageFrameRate(float averageFrameRate) { this.averageFrameRate = averageFrameRate; }
	public float getAverageAlgTime() { return averageAlgTime; }
	public void setAverageAlgTime(float averageAlgTime) { this.averageAlgTime = averageAlgTime; }
	public float getMaxSpeed() { return maxSpeed; }
	public void setMaxSpeed(float maxSpeed) { this.maxSpeed = maxSpeed; }
	public float getAverageSpeed() { return averageSpeed; }
	public void setAverageSpeed(float averageSpeed) { this.averageSpeed = averageSpeed; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public String getWeather() { return weather; }
	public int getUserVideos() { return userVideos; }
	public VideoRecStatuses getStatus() { return status; }
	public void setStatus(VideoRecStatuses status) { this.status = status; }
	public boolean isTestMode() { return testMode; }
	public double getTotalDistance() { return totalDistance; }
	public void setTotalDistance(double totalDistance) { this.totalDistance = totalDistance; }
	public ParkingInfo getParkingInfo() { return parkingInfo; }
	public void setParkingInfo(ParkingInfo parkingInfo) { this.parkingInfo = parkingInfo; }
	/**
	 * Returns the live list, not a copy: adds through it land in this run, and readers see them as
	 * they arrive.
	 */
	public List getSpeedingAlerts() { return speedingAlerts; }
	public List getFcwAlerts() { return fcwAlerts; }
	public List getLdwAlerts() { return ldwAlerts; }
	public List<Location> getLocations() { return locations; }
	public List getTrafficSigns() { return trafficSigns; }
	public List getCrosswalks() { return crosswalks; }
}
