package com.norderia.iOnRoad.core.statistics.structs;

/**
 * A forward collision alert: width is the car distance, height the time to contact.
 */
public class FCWAlert extends MeasuredRecord {
}
