package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A crosswalk passed: width is the speed, height the bearing.
 */
public class CrosswalkInfo extends StatisticsRecord {
	private float width;
	private float height;
	private CrosswalkTypes type;

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }
	public float getHeight() { return height; }
	public void setHeight(float height) { this.height = height; }
	public CrosswalkTypes getType() { return type; }
	public void setType(CrosswalkTypes type) { this.type = type; }
}
