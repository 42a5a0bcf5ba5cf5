package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A route point: width is the speed, height the bearing, distance the GPS accuracy, speed the
 * tailgating distance.
 */
public class Location extends StatisticsRecord {
	private float width;
	private float height;

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }
	public float getHeight() { return height; }
	public void setHeight(float height) { this.height = height; }
}
