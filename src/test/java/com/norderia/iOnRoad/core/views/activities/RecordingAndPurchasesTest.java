/*
 * Checks the record button and in-app purchases against a running ADAS screen. Before each test,
 * runningSystem() starts a new process, installs a fresh StandInServer and starts the system.
 * stopServer() shuts that server down after each test. The recording tests reach the video
 * controller's MediaRecorder through private fields and read the run's recording status from
 * StatisticsManager. The purchase tests hand the activity a purchase result and check the unlock
 * flag and the stored settings. Whether the server answers as paid decides which purchases unlock
 * anything.
 */
package com.norderia.iOnRoad.core.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.models.structes.EProductTypes;
import com.norderia.iOnRoad.core.statistics.StatisticsManager;
import com.norderia.iOnRoad.core.statistics.structs.VideoRecStatuses;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class RecordingAndPurchasesTest {
	private StandInServer server;
	private ArAdasActivity activity;

	@Before
	public void runningSystem() throws Exception {
		// The process is reset first, so the server and activity are created fresh for each test.
		AppTestSupport.newProcess();
		server = new StandInServer(0);
		AppTestSupport.useServer(server);
		iOnRoadLiteActivity laterRun = AppTestSupport.laterRun(false).get();
		AppTestSupport.startedSystem(laterRun);
		activity = laterRun;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Goes through two private fields; null means no recording is running, which the assertions
	 * rely on after a stop or a failed start.
	 */
	private MediaRecorder recorder() {
		return (MediaRecorder) AppTestSupport.field(AppTestSupport.field(activity.arAdasSystem, "videoCameraController"), "recorder");
	}

	/**
	 * The 300 ms after the click give the start or stop time to finish before the state is
	 * checked.
	 */
	private void clickRecord() throws Exception {
		activity.findViewById(R.id.RecordButton).performClick();
		AppTestSupport.settle(300);
	}

	@Test
	public void theRecordButtonStartsAndStopsARecording() throws Exception {
		// With a GPS fix the no-GPS notice leaves the notifications centre to the recording one.
		AppTestSupport.gpsFix(32.08, 34.78, 50);
		AppTestSupport.settle(1500);
		clickRecord();
		assertNotNull(recorder());
		// The output path must sit inside the video library folder taken from the settings.
		assertTrue(shadowOf(recorder()).getOutputPath().startsWith(activity.arAdasSystem.getSettingsManager().getVideoLibrary()));
		assertEquals(VideoRecStatuses.Started, StatisticsManager.getInstance().getRunInfo().getStatus());
		assertTrue(AppTestSupport.await(() -> activity.findViewById(R.id.VideoRecorderChronometer).isShown()));
		clickRecord();
		assertNull(recorder());
		assertEquals(VideoRecStatuses.Succeeded, StatisticsManager.getInstance().getRunInfo().getStatus());
		// The stop's gallery entry fails on this SDK; nothing goes on stopping the next recording.
		clickRecord();
		AppTestSupport.settle(1000);
		assertNotNull(recorder());
		assertEquals(VideoRecStatuses.Started, StatisticsManager.getInstance().getRunInfo().getStatus());
		// Every live thread's stack is scanned for a method named stopRecording. Finding none
		// shows that no stop is still running or stuck while the new recording goes on.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				assertFalse(frame.toString(), frame.getMethodName().equals("stopRecording"));
			}
		}
	}

	@Test
	public void theLengthLimitEndsTheRecording() throws Exception {
		clickRecord();
		MediaRecorder recorder = recorder();
		// Calls the recorder's info listener with the maximum-duration code, as the platform would
		// when the length limit is reached.
		shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
		assertEquals(VideoRecStatuses.Succeeded, StatisticsManager.getInstance().getRunInfo().getStatus());
		// The button's own private recording flag must also be reset, or the next click would try
		// to stop instead of start.
		assertFalse((Boolean) AppTestSupport.field(activity.recordButton, "recording"));
	}

	@Test
	public void aFailedStartIsReportedOnce() throws Exception {
		// A video library on external storage combined with unmounted storage makes the start
		// fail.
		AppTestSupport.settings().edit().putString("video_library", "/sdcard/videos/").commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		clickRecord();
		assertNull(recorder());
		assertEquals(VideoRecStatuses.StartFailed, StatisticsManager.getInstance().getRunInfo().getStatus());
		assertTrue(AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null));
		// Exactly one toast: the failure is reported once.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Error: " + activity.getString(R.string.sd_not_mounted), ShadowToast.getTextOfLatestToast());
	}

	private void purchaseResult(EProductTypes product) throws Exception {
		// Builds the purchase data as JSON under INAPP_PURCHASE_DATA, with the product's SKU and
		// an order id as the payload.
		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA",
				"{\"productId\":\"" + product.GetSku() + "\",\"developerPayload\":\"order-1\"}");
		activity.onActivityResult(1991, Activity.RESULT_OK, data);
		// The 500 ms give the server's payment check time to answer before the unlock is checked.
		AppTestSupport.settle(500);
	}

	@Test
	public void anUnpaidPurchaseUnlocksNothingAndAPaidOneUnlocksItsProduct() throws Exception {
		// The server is unpaid unless setPaid(true) is called, so the first result must unlock
		// nothing.
		purchaseResult(EProductTypes.TSR);
		assertFalse(activity.tsrUnlocked);
		assertFalse(AppTestSupport.settings().getBoolean(EProductTypes.TSR.GetSku(), false));
		server.setPaid(true);
		purchaseResult(EProductTypes.TSR);
		assertTrue(activity.tsrUnlocked);
		assertTrue(AppTestSupport.settings().getBoolean(EProductTypes.TSR.GetSku(), false));
	}

	@Test
	public void proUnlocksAllThree() throws Exception {
		server.setPaid(true);
		purchaseResult(EProductTypes.PRO);
		// A paid PRO purchase must set the stored flag of each of the three products.
		for (EProductTypes product : new EProductTypes[] { EProductTypes.DVR, EProductTypes.DASHBOARD, EProductTypes.TSR }) {
			assertTrue(product.name(), AppTestSupport.settings().getBoolean(product.GetSku(), false));
		}
	}
}
