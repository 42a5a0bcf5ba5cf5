/*
 * Adds to MeasuredRecord's two measures and the shared event fields which CrosswalkTypes value the
 * crosswalk was.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A crosswalk passed: width is the speed, height the bearing.
 */
public class CrosswalkInfo extends MeasuredRecord {
	private CrosswalkTypes type;

	public CrosswalkTypes getType() { return type; }
	public void setType(CrosswalkTypes type) { this.type = type; }
}
