/*
 * Holds the state and details arrays exchanged with the detection engine, plus a smoothed car
 * distance. A frame runs reset once, then exportState to hand the state to the engine, importState
 * with the engine's new arrays, and updateSmoothers before getCarDistance is read; the other
 * getters read fixed indices, casting floats to int where they need to.
 */
package com.norderia.iOnRoad.core.models.data;

import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;
import com.norderia.iOnRoad.core.utilities.SmoothValue;

/**
 * One frame's results of the detection engine. The engine reads the previous frame's state from
 * float[19] and writes the new state there and the details into int[9]; the layout of both is
 * written down in stubs/norderia-ionroad-jni.c.
 */
public class ResultsData {
	private final float[] state = new float[19];
	private final int[] details = new int[9];
	private final SmoothValue carDistanceSmoother = new SmoothValue(3);
	private float carDistance;

	/**
	 * Clears the state; the lane bottom starts at the frame's bottom row.
	 */
	public void reset(int frameHeight) {
		java.util.Arrays.fill(state, 0);
		java.util.Arrays.fill(details, 0);
		// Index 13 is what getLaneBottomY reads, so right after reset it returns the frame height,
		// for example 480 for a frame of 480 rows.
		state[13] = frameHeight;
	}

	public void exportState(float[] out) {
		// out must hold at least 19 floats, or arraycopy throws IndexOutOfBoundsException.
		System.arraycopy(state, 0, out, 0, state.length);
	}

	public void importState(float[] newState, int[] newDetails) {
		// The inputs must hold at least 19 and 9 entries and any extra ones are ignored; the
		// smoothed distance stays as it was until updateSmoothers runs.
		System.arraycopy(newState, 0, state, 0, state.length);
		System.arraycopy(newDetails, 0, details, 0, details.length);
	}

	/**
	 * The car distance shown is the average of the last three frames that saw a car.
	 */
	public void updateSmoothers() {
		// A zero or negative distance means no car: the shown distance drops to 0 but the smoother
		// keeps its old samples, so after 20, 22 and 24 (shown 22) a gap shows 0 and a following
		// 30 shows (22 + 24 + 30) / 3, about 25.3.
		if (state[0] > 0) {
			carDistanceSmoother.addSample(state[0]);
			carDistance = carDistanceSmoother.getWindowAverage();
		} else {
			carDistance = 0;
		}
	}

	public float getLeadDistance() { return state[0]; }
	public float getTimeToContact() { return state[1]; }
	public float getAcceleration() { return state[2]; }
	/**
	 * The casts truncate toward zero, so a stored 12.9 reads as 12.
	 */
	public int getCarLeft() { return (int) state[3]; }
	public int getCarTop() { return (int) state[4]; }
	public int getCarRight() { return (int) state[5]; }
	public int getCarBottom() { return (int) state[6]; }
	public int getTrackedFrames() { return (int) state[7]; }
	public int getLeftLaneMarks() { return (int) state[8]; }
	public int getRightLaneMarks() { return (int) state[9]; }
	public int getLaneLeft() { return (int) state[10]; }
	public int getLaneRight() { return (int) state[11]; }
	public int getVanishingX() { return (int) state[12]; }
	public void setVanishingX(int vanishingX) { state[12] = vanishingX; }
	public int getLaneBottomY() { return (int) state[13]; }
	public int getLaneDeparture() { return (int) state[14]; }
	/**
	 * Any nonzero float counts as set, for this flag and the two after it.
	 */
	public boolean isNight() { return state[15] != 0; }
	public boolean isStopLine() { return state[16] != 0; }
	public boolean isZebraCrossing() { return state[17] != 0; }
	public int getLuminance() { return (int) state[18]; }
	public float getCarDistance() { return carDistance; }
	public int getFrameCount() { return details[0]; }
	public boolean isSignDetected() { return details[1] > 0; }

	public ETrafficSigns[] getSigns() {
		// details[1] gives the number of signs and details[2 + i] the position of sign i in
		// ETrafficSigns' declaration order; a negative count throws NegativeArraySizeException.
		ETrafficSigns[] signs = new ETrafficSigns[details[1]];
		for (int i = 0; i < signs.length; i++) {
			signs[i] = ETrafficSigns.values()[details[2 + i]];
		}
		return signs;
	}

	public boolean[] getSignVisible() {
		boolean[] visible = new boolean[details[1]];
		for (int i = 0; i < visible.length; i++) {
			// Bit i of details[6] marks sign i as visible: a mask of 5 (binary 101) with two signs
			// gives visible, then hidden.
			visible[i] = (details[6] & (1 << i)) != 0;
		}
		return visible;
	}
}
