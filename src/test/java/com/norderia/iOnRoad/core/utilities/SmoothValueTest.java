/*
 * Checks SmoothValue with a window of three: it averages 0 when empty and (2 + 4) / 2 = 3 after
 * two samples; after four it averages only the last three, (4 + 6 + 12) / 3 = 22/3, while the
 * overall average uses all four, 24 / 4 = 6.
 */
package com.norderia.iOnRoad.core.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmoothValueTest {
	@Test
	public void windowAverageCoversOnlyTheLastSamples() {
		SmoothValue value = new SmoothValue(3);
		assertEquals(0f, value.getWindowAverage(), 0f);
		value.addSample(2);
		value.addSample(4);
		assertEquals(3f, value.getWindowAverage(), 0f);
		value.addSample(6);
		value.addSample(12);
		assertEquals(22f / 3, value.getWindowAverage(), 1e-5f);
		assertEquals(6f, value.getOverallAverage(), 0f);
	}
}
