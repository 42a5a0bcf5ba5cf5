package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A speeding alert: width is the speed, height the bearing, message the last sign.
 */
public class SpeedingAlert extends StatisticsRecord {
	private float width;
	private float height;

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }
	public float getHeight() { return height; }
	public void setHeight(float height) { this.height = height; }
}
