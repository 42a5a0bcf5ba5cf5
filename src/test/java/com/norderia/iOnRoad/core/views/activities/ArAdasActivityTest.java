/*
 * Tests ArAdasActivity through its iOnRoadLiteActivity subclass on a landscape device with a back
 * camera, each test from a fresh process. launch builds a first run with setup, while launchAgain
 * uses AppTestSupport.laterRun for a run after the first, in real mode or test mode. Most tests
 * start the system with startedSystem and then check layouts, dialogs, the camera choice and the
 * system status. Results appear asynchronously, so checks poll with await instead of asserting at
 * once.
 */
package com.norderia.iOnRoad.core.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.utilities.SystemStatus;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ArAdasActivityTest {
	@Before
	public void newDevice() throws Exception {
		AppTestSupport.newProcess();
		AppTestSupport.backCamera();
	}

	/**
	 * Returned as ArAdasActivity; the test shares that class's package, so it can read the
	 * arAdasSystem field directly.
	 */
	private ArAdasActivity launch() {
		return Robolectric.buildActivity(iOnRoadLiteActivity.class).setup().get();
	}

	private ArAdasActivity launchAgain(boolean testMode) throws Exception {
		return AppTestSupport.laterRun(testMode).get();
	}

	@Test
	public void theFirstRunOpensTheSettingsForAResult() throws Exception {
		ArAdasActivity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		// The settings screen is opened asynchronously, so the test waits until a
		// started-for-result intent appears.
		assertTrue(AppTestSupport.await(() -> shadow.peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
		assertEquals(1234, settings.requestCode);
		assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
		// A cancelled result from the settings screen must finish the activity, so a first run
		// can't continue without settings.
		shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLaterRunPlaysTheSplashAndShowsTheRealModeLayout() throws Exception {
		ArAdasActivity activity = launchAgain(false);
		assertTrue(AppTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
		// The splash runs as a separate activity, while the real-mode layout is already visible
		// beneath it.
		assertEquals(VideoSplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.RealModeAdasLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.TestModeAdasLayout).getVisibility());
	}

	@Test
	public void theTestModeSettingShowsTheTestLayout() throws Exception {
		ArAdasActivity activity = launchAgain(true);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.TestModeAdasLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.RealModeAdasLayout).getVisibility());
	}

	@Test
	public void theReadySurfaceStartsTheSystemAndTheRefusedPermissionShowsItsMessage() throws Exception {
		ArAdasActivity activity = launchAgain(false);
		AppTestSupport.startedSystem((iOnRoadLiteActivity) activity);
		// With this server the permission is refused, which leaves the status PermissionDenied and
		// shows the no-internet text in the latest dialog.
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.SystemMessage);
		assertEquals(activity.getString(R.string.no_internet_msg), message.getText().toString());
		assertEquals(SystemStatus.PermissionDenied, activity.arAdasSystem.getSystemStatus());
	}

	@Test
	public void theWidestPreviewSizeThatCanBeRecordedIsChosen() throws Exception {
		ArAdasActivity activity = launchAgain(false);
		// The camera lists a narrower size before a wider one of the same height.
		Camera camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		Camera.Parameters parameters = camera.getParameters();
		// Both lists name the same two sizes, so either size can be recorded; 960 must win even
		// though it is listed second.
		parameters.set("preview-size-values", "640x480,960x480");
		parameters.set("video-size-values", "640x480,960x480");
		camera.setParameters(parameters);
		// Releasing the camera lets the system open it again later, and it reads these parameters
		// then.
		camera.release();
		AppTestSupport.startedSystem((iOnRoadLiteActivity) activity);
		assertEquals(960, activity.arAdasSystem.getAdasCamera().getPreviewWidth());
	}

	@Test
	public void aNewSurfaceKeepsTheRunningSystemAndAMissingLibraryStaysReported() throws Exception {
		ArAdasActivity activity = launchAgain(false);
		IArAdasSystem system = AppTestSupport.startedSystem((iOnRoadLiteActivity) activity);
		AppTestSupport.pastTheLicenceCheck(system);
		Object camera = system.getHardwareCamera();
		// A second surface-ready call must reuse the open camera, checked by identity, and leave
		// the system AlreadyRunning rather than start it again.
		AppTestSupport.surfaceReady(activity);
		assertSame(camera, system.getHardwareCamera());
		assertEquals(SystemStatus.AlreadyRunning, system.getSystemStatus());
		// A device without the engine: the status its library load leaves, then the surface.
		ArAdasActivity without = launchAgain(false);
		// The system object is created asynchronously, so the test waits for it before setting its
		// field by reflection.
		assertTrue(AppTestSupport.await(() -> without.arAdasSystem != null));
		Field status = without.arAdasSystem.getClass().getDeclaredField("status");
		status.setAccessible(true);
		// Setting the private status field reproduces the state a failed library load leaves, and
		// the surface callback must neither change it nor open a camera.
		status.set(without.arAdasSystem, SystemStatus.LibraryNotFound);
		AppTestSupport.surfaceReady(without);
		assertEquals(SystemStatus.LibraryNotFound, without.arAdasSystem.getSystemStatus());
		assertNull(without.arAdasSystem.getHardwareCamera());
	}

	@Test
	public void aSwipeOnTheRecreatedScreenOpensTheChosenNavigationApp() throws Exception {
		ActivityController<iOnRoadLiteActivity> run = AppTestSupport.laterRun(false);
		// An installed navigation app whose label is styled text, chosen in the settings.
		PackageInfo waze = new PackageInfo();
		waze.packageName = "com.waze";
		waze.applicationInfo = new ApplicationInfo();
		waze.applicationInfo.packageName = "com.waze";
		SpannableString label = new SpannableString("Waze");
		// StyleSpan(1) makes the label bold, so the label is styled CharSequence rather than a
		// plain String.
		label.setSpan(new StyleSpan(1), 0, 4, 0);
		waze.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(waze);
		// The choice is stored before recreation, so the new activity reads it when it is created.
		AppTestSupport.settings().edit().putString("selected_navigation_pkg_name", "com.waze").commit();
		// Turning the device recreates the screen.
		ArAdasActivity activity = run.recreate().get();
		View preview = activity.findViewById(R.id.SurfacePreview);
		long t = SystemClock.uptimeMillis();
		// A horizontal swipe at y 240: down at x 500, through 300, up at 100, over 100 ms.
		preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 240, 0));
		preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 240, 0));
		preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 240, 0));
		boolean opened = false;
		// Every started intent is drained, and any whose URI names the chosen package counts, so a
		// splash started earlier doesn't hide the match.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			opened |= started.toUri(0).contains("com.waze");
		}
		assertTrue(opened);
	}

	@Test
	public void turningGpsOffShowsTheNoGpsAlertWithItsSettingsButton() throws Exception {
		ArAdasActivity activity = launchAgain(false);
		AppTestSupport.startedSystem((iOnRoadLiteActivity) activity);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// GPS is disabled through the shadow location manager, and the activity notices this by
		// itself, hence the await.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertTrue(AppTestSupport.await(() -> activity.findViewById(R.id.NoGPSPrivilegesLayout).isShown()));
		Button settings = activity.findViewById(R.id.NoGpsGoToSettingsButton);
		assertEquals(activity.getString(R.string.no_gps_go_to_settings_button), settings.getText().toString());
	}

	@Test
	public void pausingFadesTheCurtainInAndResumingFadesItOut() throws Exception {
		ActivityController<iOnRoadLiteActivity> run = AppTestSupport.laterRun(false);
		View curtain = run.get().findViewById(R.id.BlackCurtain);
		// The launch fade must finish first, so pausing starts from a transparent curtain.
		assertTrue(AppTestSupport.await(() -> curtain.getAlpha() == 0));
		run.pause();
		assertTrue(AppTestSupport.await(() -> curtain.getAlpha() == 1));
		run.resume();
		assertTrue(AppTestSupport.await(() -> curtain.getAlpha() == 0));
	}
}
