package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A speeding alert: width is the speed, height the bearing, message the last sign.
 */
public class SpeedingAlert extends MeasuredRecord {
}
