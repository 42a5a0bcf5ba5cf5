/*
 * Adds to the measured record which ETrafficSigns value was seen and a confirmed flag, which is
 * false until set.
 */
package com.norderia.iOnRoad.core.statistics.structs;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

/**
 * A recognised traffic sign: width is the speed, height the bearing.
 */
public class TrafficSignInfo extends MeasuredRecord {
	private ETrafficSigns sign;
	private boolean confirmed;

	public ETrafficSigns getSign() { return sign; }
	public void setSign(ETrafficSigns sign) { this.sign = sign; }
	public boolean isConfirmed() { return confirmed; }
	public void setConfirmed(boolean confirmed) { this.confirmed = confirmed; }
}
