package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A forward collision alert: width is the car distance, height the time to contact.
 */
public class FCWAlert extends StatisticsRecord {
	private float width;
	private float height;

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }
	public float getHeight() { return height; }
	public void setHeight(float height) { this.height = height; }
}
