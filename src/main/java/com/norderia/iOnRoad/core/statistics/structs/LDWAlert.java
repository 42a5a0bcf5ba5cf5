package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A lane departure alert: width is its duration in milliseconds, height the altitude.
 */
public class LDWAlert extends StatisticsRecord {
	private int width;
	private int height;

	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }
}
