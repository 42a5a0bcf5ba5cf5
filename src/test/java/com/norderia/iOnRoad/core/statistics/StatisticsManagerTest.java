/*
 * Checks that StatisticsManager counts one open algorithm interval only once when updateTimers
 * runs twice during it, so about 300 ms of activity is recorded as 300 to 499 ms.
 */
package com.norderia.iOnRoad.core.statistics;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {
	@Test
	public void updatingTheTimersTwiceCountsAnOpenIntervalOnce() throws Exception {
		// Resetting before getInstance keeps an earlier test's timers out of this count.
		StatisticsManager.reset();
		StatisticsManager statistics = StatisticsManager.getInstance();
		statistics.recordRunStart();
		statistics.setAlgorithmActive(true);
		Thread.sleep(300);
		statistics.updateTimers();
		statistics.updateTimers();
		// Then the algorithm stops: the interval is closed.
		statistics.setAlgorithmActive(false);
		int algorithmTime = statistics.getRunInfo().getAlgorithmTime();
		assertTrue(String.valueOf(algorithmTime), algorithmTime >= 300 && algorithmTime < 500);
	}
}
