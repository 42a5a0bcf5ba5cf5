package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A route point: width is the speed, height the bearing, distance the GPS accuracy, speed the
 * tailgating distance.
 */
public class Location extends MeasuredRecord {
}
