/*
 * Extends the plain event record rather than MeasuredRecord, adding two whole-number values,
 * duration and altitude, both 0 until set.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A lane departure alert: its duration is in milliseconds.
 */
public class LDWAlert extends StatisticsRecord {
	private int duration;
	private int altitude;

	public int getDuration() { return duration; }
	public void setDuration(int duration) { this.duration = duration; }
	public int getAltitude() { return altitude; }
	public void setAltitude(int altitude) { this.altitude = altitude; }
}
