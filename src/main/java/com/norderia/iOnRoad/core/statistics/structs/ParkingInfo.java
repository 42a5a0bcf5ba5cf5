/*
 * Holds a parking spot as plain fields with getters and setters and no checks, so nothing here
 * ties the place names to the coordinates or fills one from the other. Unlike the event records it
 * does not extend StatisticsRecord, and its timestamp is a long where StatisticsRecord's is an
 * int. Strings left unset stay null and numbers stay 0.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * Where the car was left at the end of a run.
 */
public class ParkingInfo {
	private long timestamp;
	private double longitude;
	private double latitude;
	private int altitude;
	private String country;
	private String city;
	private String address;
	private String state;
	/**
	 * Kept as a String like the place fields; nothing in this class reads or loads what it refers
	 * to.
	 */
	private String parkingSnapshot;

	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public int getAltitude() { return altitude; }
	public void setAltitude(int altitude) { this.altitude = altitude; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public String getParkingSnapshot() { return parkingSnapshot; }
	public void setParkingSnapshot(String parkingSnapshot) { this.parkingSnapshot = parkingSnapshot; }
}
