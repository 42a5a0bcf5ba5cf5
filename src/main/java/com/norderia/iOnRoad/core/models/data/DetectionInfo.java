package com.norderia.iOnRoad.core.models.data;

import java.util.Arrays;

/**
 * One frame's detection as the views draw it. The getter names are the ones the views call:
 * distance is the car's distance in metres, confidence the own speed in km/h, speed the tailgating
 * time in seconds, classId the car's centre x, bottom the car's top y, left and top the lane
 * bottom x on the left and right, right the vanishing point x (also horizonX), category the lane
 * bottom y; close selects time to contact over distance and critical metres over feet.
 */
public class DetectionInfo {
	private final boolean lanesDetected;
	private final int carLeft;
	private final int carTop;
	private final int carRight;
	private final int carBottom;
	private final boolean carDetected;
	private final float carDistance;
	private final int carScore;
	private final float timeToContact;
	private final int laneLeft;
	private final int laneRight;
	private final int laneTop;
	private final int laneBottom;
	private final float speed;
	private final float tailgatingAlertTime;
	private final long lastSignTime;
	private final boolean markerInformation;
	private final boolean speedUnitsKmh;

	public DetectionInfo(boolean lanesDetected, int carLeft, int carTop, int carRight, int carBottom, boolean carDetected,
			float carDistance, int carScore, float timeToContact, int laneLeft, int laneRight, int laneTop, int laneBottom,
			float speed, float tailgatingAlertTime, long lastSignTime, boolean markerInformation, boolean speedUnitsKmh) {
		this.lanesDetected = lanesDetected;
		this.carLeft = carLeft;
		this.carTop = carTop;
		this.carRight = carRight;
		this.carBottom = carBottom;
		this.carDetected = carDetected;
		this.carDistance = carDistance;
		this.carScore = carScore;
		this.timeToContact = timeToContact;
		this.laneLeft = laneLeft;
		this.laneRight = laneRight;
		this.laneTop = laneTop;
		this.laneBottom = laneBottom;
		this.speed = speed;
		this.tailgatingAlertTime = tailgatingAlertTime;
		this.lastSignTime = lastSignTime;
		this.markerInformation = markerInformation;
		this.speedUnitsKmh = speedUnitsKmh;
	}

	public float getDistance() { return carDistance; }
	public float getConfidence() { return speed; }
	public float getSpeed() { return tailgatingAlertTime; }
	public boolean isClose() { return markerInformation; }
	public boolean isCritical() { return speedUnitsKmh; }
	public int getClassId() { return (carLeft + carRight) / 2; }
	public int getBottom() { return carTop; }
	public int getLeft() { return laneLeft; }
	public int getTop() { return laneRight; }
	public int getRight() { return laneTop; }
	public int getHorizonX() { return laneTop; }
	public int getCategory() { return laneBottom; }

	@Override
	public boolean equals(Object other) {
		return other instanceof DetectionInfo && Arrays.equals(values(), ((DetectionInfo) other).values());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values());
	}

	private Object[] values() {
		return new Object[] { lanesDetected, carLeft, carTop, carRight, carBottom, carDetected, carDistance, carScore,
				timeToContact, laneLeft, laneRight, laneTop, laneBottom, speed, tailgatingAlertTime, lastSignTime,
				markerInformation, speedUnitsKmh };
	}
}
