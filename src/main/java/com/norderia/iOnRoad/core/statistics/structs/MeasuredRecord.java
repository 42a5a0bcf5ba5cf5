/*
 * Adds the float pair width and height to StatisticsRecord; every measured record type shares
 * these two fields, each 0 until set.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A recorded event with two float measures, whose meaning each subclass gives.
 */
public class MeasuredRecord extends StatisticsRecord {
	private float width;
	private float height;

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }
	public float getHeight() { return height; }
	public void setHeight(float height) { this.height = height; }
}
