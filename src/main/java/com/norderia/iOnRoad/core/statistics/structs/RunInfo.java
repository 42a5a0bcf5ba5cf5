package com.norderia.iOnRoad.core.statistics.structs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One run. The accessor names are the ones the statistics side reads: endTime is the start time,
 * duration the end time, fcwCount/ldwCount the day/night time, speedingCount the algorithm time,
 * crosswalkCount/trafficSignCount/frameCount the lane, car and tailgating detection times,
 * maxSpeed the speeding time, avgSpeed the frame rate, topSpeed the analysis time, distance the
 * largest speed, accuracy the average speed, address/city/zone/notes the country, city, address
 * and state. The lists hold, in order: speeding alerts, FCW alerts, LDW alerts, route points,
 * traffic signs and crosswalks; they are filled from several threads.
 */
public class RunInfo {
	private long endTime;
	private long duration;
	private int fcwCount;
	private int ldwCount;
	private int speedingCount;
	private int crosswalkCount;
	private int trafficSignCount;
	private int frameCount;
	private int maxSpeed;
	private float avgSpeed;
	private float topSpeed;
	private float distance;
	private float accuracy;
	private String address;
	private String city;
	private String zone;
	private String notes;
	private String comment;
	private int version;
	private VideoRecStatuses status = VideoRecStatuses.None;
	private boolean finished;
	private double totalDistance;
	private ParkingInfo parkingInfo;
	private final List locations = Collections.synchronizedList(new ArrayList());
	private final List crosswalks = Collections.synchronizedList(new ArrayList());
	private final List fcwAlerts = Collections.synchronizedList(new ArrayList());
	private final List<Location> ldwAlerts = Collections.synchronizedList(new ArrayList<Location>());
	private final List speedingAlerts = Collections.synchronizedList(new ArrayList());
	private final List trafficSigns = Collections.synchronizedList(new ArrayList());

	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	public long getDuration() { return duration; }
	public void setDuration(long duration) { this.duration = duration; }
	public int getFcwCount() { return fcwCount; }
	public void setFcwCount(int fcwCount) { this.fcwCount = fcwCount; }
	public int getLdwCount() { return ldwCount; }
	public void setLdwCount(int ldwCount) { this.ldwCount = ldwCount; }
	public int getSpeedingCount() { return speedingCount; }
	public void setSpeedingCount(int speedingCount) { this.speedingCount = speedingCount; }
	public int getCrosswalkCount() { return crosswalkCount; }
	public void setCrosswalkCount(int crosswalkCount) { this.crosswalkCount = crosswalkCount; }
	public int getTrafficSignCount() { return trafficSignCount; }
	public void setTrafficSignCount(int trafficSignCount) { this.trafficSignCount = trafficSignCount; }
	public int getFrameCount() { return frameCount; }
	public void setFrameCount(int frameCount) { this.frameCount = frameCount; }
	public int getMaxSpeed() { return maxSpeed; }
	public void setMaxSpeed(int maxSpeed) { this.maxSpeed = maxSpeed; }
	public float getAvgSpeed() { return avgSpeed; }
	public void setAvgSpeed(float avgSpeed) { this.avgSpeed = avgSpeed; }
	public float getTopSpeed() { return topSpeed; }
	public void setTopSpeed(float topSpeed) { this.topSpeed = topSpeed; }
	public float getDistance() { return distance; }
	public void setDistance(float distance) { this.distance = distance; }
	public float getAccuracy() { return accuracy; }
	public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getZone() { return zone; }
	public void setZone(String zone) { this.zone = zone; }
	public String getNotes() { return notes; }
	public void setNotes(String notes) { this.notes = notes; }
	public String getComment() { return comment; }
	public int getVersion() { return version; }
	public VideoRecStatuses getStatus() { return status; }
	public void setStatus(VideoRecStatuses status) { this.status = status; }
	public boolean isFinished() { return finished; }
	public double getTotalDistance() { return totalDistance; }
	public void setTotalDistance(double totalDistance) { this.totalDistance = totalDistance; }
	public ParkingInfo getParkingInfo() { return parkingInfo; }
	public void setParkingInfo(ParkingInfo parkingInfo) { this.parkingInfo = parkingInfo; }
	public List getLocations() { return locations; }
	public List getCrosswalks() { return crosswalks; }
	public List getFcwAlerts() { return fcwAlerts; }
	public List<Location> getLdwAlerts() { return ldwAlerts; }
	public List getSpeedingAlerts() { return speedingAlerts; }
	public List getTrafficSigns() { return trafficSigns; }
}
