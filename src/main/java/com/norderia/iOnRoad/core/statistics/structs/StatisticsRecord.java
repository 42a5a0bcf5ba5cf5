/*
 * Holds the fields every recorded event shares, with no checks, so each subclass and caller
 * decides what distance, speed and message mean. Coordinates are doubles and the rest are floats,
 * ints or a string.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * One recorded event: timestamp holds the milliseconds since the session start.
 */
public class StatisticsRecord {
	/**
	 * An int: at milliseconds it counts up to 2,147,483,647, about 24.8 days, before it wraps
	 * negative.
	 */
	private int timestamp;
	private int pixelY;
	private double longitude;
	private double latitude;
	private float distance;
	private float speed;
	private String message;

	public int getTimestamp() { return timestamp; }
	public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
	public int getPixelY() { return pixelY; }
	public void setPixelY(int pixelY) { this.pixelY = pixelY; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public float getDistance() { return distance; }
	public void setDistance(float distance) { this.distance = distance; }
	public float getSpeed() { return speed; }
	public void setSpeed(float speed) { this.speed = speed; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
