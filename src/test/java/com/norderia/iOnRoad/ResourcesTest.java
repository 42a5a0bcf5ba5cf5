/*
 * Checks that the R class the tests compile against resolves to the app's linked resources: the
 * app_name id maps back to its entry name, and its string is the label the package manager reports
 * for the application.
 */
package com.norderia.iOnRoad;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void committedIdsNameTheLinkedResources() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
		assertEquals(context.getString(R.string.app_name), context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
	}
}
