package com.norderia.iOnRoad.core.statistics.structs;

/**
 * One recorded event: pixelX holds the milliseconds since the session start; latitude holds
 * the longitude and longitude the latitude, as IArAdasSystem reports them.
 */
public class StatisticsRecord {
	private int pixelX;
	private int pixelY;
	private double latitude;
	private double longitude;
	private float distance;
	private float speed;
	private String message;

	public int getPixelX() { return pixelX; }
	public void setPixelX(int pixelX) { this.pixelX = pixelX; }
	public int getPixelY() { return pixelY; }
	public void setPixelY(int pixelY) { this.pixelY = pixelY; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public float getDistance() { return distance; }
	public void setDistance(float distance) { this.distance = distance; }
	public float getSpeed() { return speed; }
	public void setSpeed(float speed) { this.speed = speed; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
