/*
 * An immutable snapshot of one frame's detection, built from eighteen values given to the
 * constructor; only some have getters, and getCarCenterX derives the box centre. equals and
 * hashCode both run over values(), so two infos match only when all eighteen fields agree,
 * including those with no getter such as lastSignTime.
 */
package com.norderia.iOnRoad.core.models.data;

import java.util.Arrays;

/**
 * One frame's detection as the views draw it: the car's distance in metres, the own speed in
 * km/h, the tailgating alert time in seconds; markerInformation selects time to contact over
 * distance and speedUnitsKmh metres over feet.
 */
public class DetectionInfo {
	private final boolean lanesDetected;
	private final int carLeft;
	private final int carTop;
	private final int carRight;
	private final int carBottom;
	private final boolean carDetected;
	private final float carDistance;
	private final int trackedFrames;
	private final float timeToContact;
	private final int laneLeft;
	private final int laneRight;
	private final int vanishingX;
	private final int laneBottomY;
	private final float speed;
	private final float tailgatingAlertTime;
	private final long lastSignTime;
	private final boolean markerInformation;
	private final boolean speedUnitsKmh;

	/**
	 * Stores every argument as given with no range checks; values() lists the fields in this same
	 * parameter order.
	 */
	public DetectionInfo(boolean lanesDetected, int carLeft, int carTop, int carRight, int carBottom, boolean carDetected,
			float carDistance, int trackedFrames, float timeToContact, int laneLeft, int laneRight, int vanishingX, int laneBottomY,
			float speed, float tailgatingAlertTime, long lastSignTime, boolean markerInformation, boolean speedUnitsKmh) {
		this.lanesDetected = lanesDetected;
		this.carLeft = carLeft;
		this.carTop = carTop;
		this.carRight = carRight;
		this.carBottom = carBottom;
		this.carDetected = carDetected;
		this.carDistance = carDistance;
		this.trackedFrames = trackedFrames;
		this.timeToContact = timeToContact;
		this.laneLeft = laneLeft;
		this.laneRight = laneRight;
		this.vanishingX = vanishingX;
		this.laneBottomY = laneBottomY;
		this.speed = speed;
		this.tailgatingAlertTime = tailgatingAlertTime;
		this.lastSignTime = lastSignTime;
		this.markerInformation = markerInformation;
		this.speedUnitsKmh = speedUnitsKmh;
	}

	public float getCarDistance() { return carDistance; }
	public float getSpeed() { return speed; }
	public float getTailgatingAlertTime() { return tailgatingAlertTime; }
	public boolean isMarkerInformation() { return markerInformation; }
	public boolean isSpeedUnitsKmh() { return speedUnitsKmh; }
	/**
	 * Integer division truncates, so left 101 and right 200 give 301 / 2 = 150, not 150.5.
	 */
	public int getCarCenterX() { return (carLeft + carRight) / 2; }
	public int getCarTop() { return carTop; }
	public int getLaneLeft() { return laneLeft; }
	public int getLaneRight() { return laneRight; }
	public int getVanishingX() { return vanishingX; }
	public int getLaneBottomY() { return laneBottomY; }

	@Override
	public boolean equals(Object other) {
		// Arrays.equals compares the boxed values with equals, so for the float fields NaN equals
		// NaN while 0.0 and -0.0 differ, unlike ==.
		return other instanceof DetectionInfo && Arrays.equals(values(), ((DetectionInfo) other).values());
	}

	@Override
	public int hashCode() {
		// Hashing the same array that equals compares keeps equal infos on equal hashes.
		return Arrays.hashCode(values());
	}

	private Object[] values() {
		// Each call boxes all eighteen fields into a new array; a field added to the class takes
		// part in equals and hashCode only once it is added here.
		return new Object[] { lanesDetected, carLeft, carTop, carRight, carBottom, carDetected, carDistance, trackedFrames,
				timeToContact, laneLeft, laneRight, vanishingX, laneBottomY, speed, tailgatingAlertTime, lastSignTime,
				markerInformation, speedUnitsKmh };
	}
}
