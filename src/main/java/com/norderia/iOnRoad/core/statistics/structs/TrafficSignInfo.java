package com.norderia.iOnRoad.core.statistics.structs;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;

/**
 * A recognised traffic sign: width is the speed, height the bearing.
 */
public class TrafficSignInfo extends StatisticsRecord {
	private float width;
	private float height;
	private ETrafficSigns sign;
	private boolean confirmed;

	public float getWidth() { return width; }
	public void setWidth(float width) { this.width = width; }
	public float getHeight() { return height; }
	public void setHeight(float height) { this.height = height; }
	public ETrafficSigns getSign() { return sign; }
	public void setSign(ETrafficSigns sign) { this.sign = sign; }
	public boolean isConfirmed() { return confirmed; }
	public void setConfirmed(boolean confirmed) { this.confirmed = confirmed; }
}
