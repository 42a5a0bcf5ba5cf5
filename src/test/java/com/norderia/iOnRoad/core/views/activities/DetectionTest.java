/*
 * Builds camera frames by hand, feeds them through the running ADAS system, and checks what
 * reaches the screen, the run statistics, the saved database and the upload. Each buffer is a W×H
 * luminance plane followed by a colour plane of W bytes per two rows. road() and laneMarks() give
 * the base picture and box() paints dark or bright rectangles into its luminance. Every test
 * starts from runningSystem(), which leaves the activity started and past the licence check. Most
 * tests first send a GPS fix and wait for the speed, because detection is judged against it.
 * frames() then sends the frames, pausing after each one.
 */
package com.norderia.iOnRoad.core.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.PreviewFrameHandler;
import com.norderia.iOnRoad.core.statistics.StatisticsManager;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Camera frames made here go through the preview callback, the engine stand-in and the app's
 * handlers to the screen (the frame rules are in stubs/norderia-ionroad-jni.c).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class DetectionTest {
	/**
	 * The frame size in pixels: each buffer is 640*480 = 307200 luminance bytes plus 153600 colour
	 * bytes, 460800 in all.
	 */
	private static final int W = 640;
	private static final int H = 480;
	/**
	 * Kept beside the activity so the collision test can pause and stop it, which ends the run and
	 * starts the save and upload.
	 */
	private ActivityController<iOnRoadLiteActivity> run;
	private ArAdasActivity activity;

	@Before
	public void runningSystem() throws Exception {
		run = AppTestSupport.laterRun(false);
		// The system is started and the licence check passed before any frame or fix is sent; the
		// tests rely on both being done.
		AppTestSupport.pastTheLicenceCheck(AppTestSupport.startedSystem(run.get()));
		activity = run.get();
	}

	/** A grey road: luminance 128, no colour. */
	private static byte[] road() {
		// Filling every byte, the colour plane included, with 128 leaves one flat grey that no
		// detector should pick up, so only what is painted on top counts.
		byte[] frame = new byte[W * H * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		return frame;
	}

	/**
	 * Paints luminance only, for rows top to bottom-1 and columns left to right-1, each row
	 * starting at y*W; nothing is clipped, so bottom must not pass H. For example box(frame, 270,
	 * 300, 370, 400, 10) writes 100 rows of 100 bytes, the first at 300*640+270 = 192270.
	 */
	private static void box(byte[] frame, int left, int top, int right, int bottom, int luminance) {
		for (int y = top; y < bottom; y++) {
			Arrays.fill(frame, y * W + left, y * W + right, (byte) luminance);
		}
	}

	/**
	 * The same buffer is sent count times, with 300 ms after each frame so the handlers can act
	 * before the next one arrives.
	 */
	private void frames(byte[] frame, int count) throws Exception {
		for (int i = 0; i < count; i++) {
			AppTestSupport.cameraFrame(activity.arAdasSystem, frame);
			AppTestSupport.settle(300);
		}
	}

	@Test
	public void aCarCloseAheadGivesTheCollisionWarning() throws Exception {
		// Speed 60 is set and awaited before any frame, since a car ahead at too low a speed gives
		// no warning (see the last-but-one test).
		AppTestSupport.gpsFix(32.08, 34.78, 60);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getSpeed() > 59));
		byte[] frame = road();
		// A 100×100 dark block centred on column 320 in the lower half of the frame reads as a car
		// close ahead.
		box(frame, 270, 300, 370, 400, 10);
		frames(frame, 3);
		assertTrue(AppTestSupport.await(() -> activity.collisionWarningImage.getVisibility() == View.VISIBLE));
		// Three frames of the same car still give exactly one recorded alert.
		assertEquals(1, StatisticsManager.getInstance().getRunInfo().getFcwAlerts().size());
		// Its snapshot is saved in the app's folder, which a fresh install doesn't have yet.
		File saved = new File(Environment.getExternalStorageDirectory(), "Android/data/com.norderia.iOnRoad/files/Collision Warnings");
		assertEquals(1, saved.list().length);
		// The run's end saves and uploads the alert with the snapshot of the frame, a JPEG in Base64.
		StandInServer server = new StandInServer(0);
		AppTestSupport.useServer(server);
		AppTestSupport.settle(1100);
		AppTestSupport.gpsFix(32.083, 34.78, 60);
		AppTestSupport.settle(500);
		// Pausing and stopping the activity ends the run, which sends the recorded alerts to the
		// server.
		run.pause().stop();
		assertTrue(AppTestSupport.await(() -> server.uploads().size() == 1));
		server.stop();
		String upload = server.uploads().get(0);
		assertTrue(upload.contains("<FCWAlerts><FCWAlert><Timestamp>"));
		// The 10 added to the index skips the opening tag "<Snapshot>", leaving only the Base64
		// text between the tags.
		assertJpeg(upload.substring(upload.indexOf("<Snapshot>") + 10, upload.indexOf("</Snapshot>")));
		// The database is opened read-only to check that the stored row carries the same kind of
		// snapshot as the upload.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("ionroad.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor alerts = db.rawQuery("SELECT Snapshot FROM FCWAlerts", null)) {
			assertTrue(alerts.moveToFirst());
			assertJpeg(alerts.getString(0));
		}
	}

	/**
	 * ImageIO.read returns null when no reader recognises the bytes, so a non-null result shows
	 * that the decoded Base64 is a readable image.
	 */
	private static void assertJpeg(String base64) throws Exception {
		assertNotNull(ImageIO.read(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT))));
	}

	/**
	 * Two bright 10-pixel stripes run from row 330 to the bottom of the frame at columns 150 and
	 * 480, one on each side of the centre.
	 */
	private static byte[] laneMarks() {
		byte[] frame = road();
		box(frame, 150, 330, 160, H, 250);
		box(frame, 480, 330, 490, H, 250);
		return frame;
	}

	@Test
	public void laneMarksDrawTheLanesAndAMarkInTheMiddleGivesTheLaneDepartureWarning() throws Exception {
		AppTestSupport.gpsFix(32.08, 34.78, 60);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getSpeed() > 59));
		frames(laneMarks(), 2);
		assertTrue(AppTestSupport.await(() -> activity.laneView.isLaneDetected()));
		byte[] departure = laneMarks();
		// A third stripe at columns 330 to 340, near the centre column 320, reads as the car
		// crossing a mark.
		box(departure, 330, 330, 340, H, 250);
		// No lane departure alert sooner than 4 s after the screen resumed.
		frames(departure, 3);
		assertEquals(View.INVISIBLE, activity.laneWarningImage.getVisibility());
		// Normal lane frames and a 4 s wait move past the quiet period, so the next departure is
		// shown.
		frames(laneMarks(), 4);
		AppTestSupport.settle(4000);
		frames(departure, 3);
		assertTrue(AppTestSupport.await(() -> activity.laneWarningImage.getVisibility() == View.VISIBLE));
		// Both departures are recorded, the one too early to show too.
		assertEquals(2, StatisticsManager.getInstance().getRunInfo().getLdwAlerts().size());
	}

	@Test
	public void aRedSignIsShownAndItsLimitBecomesTheSpeedingThreshold() throws Exception {
		AppTestSupport.gpsFix(32.08, 34.78, 60);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getSpeed() > 59));
		// The speedometer colour before any sign, compared later with the colour it takes once the
		// speed is over the sign's limit.
		assertEquals(0xFFFFCC00, ((TextView) activity.findViewById(R.id.Speedometer)).getCurrentTextColor());
		byte[] sign = road();
		// Strong red in the colour plane: 40 pixels wide in the upper half reads as a 50 sign.
		for (int y = 40; y < 80; y += 2) {
			for (int x = 300; x < 340; x += 2) {
				// Index W*H + (y/2)*W + x: image rows 40 to 78 map to colour rows 20 to 39, and
				// only even x is written, so one byte of each colour pair is set. For y=40, x=300
				// that is 307200+20*640+300 = 320300.
				sign[W * H + (y / 2) * W + x] = (byte) 240;
			}
		}
		// A sign shows no sooner than 3 s after the last one (and the screen's start).
		AppTestSupport.settle(3000);
		frames(sign, 1);
		ImageView signImage = activity.findViewById(R.id.TrafficSignImageView);
		assertTrue(AppTestSupport.await(() -> signImage.getVisibility() == View.VISIBLE));
		assertEquals(R.drawable.eu50, shadowOf(signImage.getDrawable()).getCreatedFromResId());
		// The sign's 50 replaces the stored maximum speed, so the next fix is judged against it.
		assertEquals(50, activity.arAdasSystem.getSettingsManager().getMaxSpeed());
		// 55 is above the new limit of 50, so the speedometer switches to the speeding colour.
		AppTestSupport.gpsFix(32.08, 34.79, 55);
		assertTrue(AppTestSupport.await(() -> ((TextView) activity.findViewById(R.id.Speedometer)).getCurrentTextColor() == 0xFFF53621));
	}

	@Test
	public void belowTheMinimumSpeedACarCloseAheadGivesNoWarning() throws Exception {
		// Speed 20 is below the minimum for warnings, so the same car that warns at 60 must leave
		// the image hidden and record no alert.
		AppTestSupport.gpsFix(32.08, 34.78, 20);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getSpeed() > 19));
		byte[] frame = road();
		box(frame, 270, 300, 370, 400, 10);
		frames(frame, 3);
		assertEquals(View.INVISIBLE, activity.collisionWarningImage.getVisibility());
		assertEquals(0, StatisticsManager.getInstance().getRunInfo().getFcwAlerts().size());
	}

	@Test
	public void theBearingRateWrapsAcrossNorth() throws Exception {
		// The fourth argument is the bearing: 350 then 10 crosses north in a turn of 20 degrees.
		AppTestSupport.gpsFix(32.08, 34.78, 60, 350);
		AppTestSupport.settle(1000);
		AppTestSupport.gpsFix(32.08, 34.79, 60, 10);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getBearing() == 10));
		// A turn to the right across north, not 340 degrees to the left.
		assertTrue(activity.arAdasSystem.getBearingRate() > 0 && activity.arAdasSystem.getBearingRate() <= 180);
		// Back to the left across north, 20 degrees over 2 s: -10 degrees a second.
		AppTestSupport.settle(2000);
		AppTestSupport.gpsFix(32.08, 34.80, 60, 350);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getBearing() == 350));
		// The bounds leave room for the exact time between the two fixes while still requiring a
		// negative rate of under 20 degrees a second.
		assertTrue(activity.arAdasSystem.getBearingRate() < 0 && activity.arAdasSystem.getBearingRate() > -20);
	}

	@Test
	public void aBlackFrameIsReportedBlack() throws Exception {
		AppTestSupport.gpsFix(32.08, 34.78, 60);
		assertTrue(AppTestSupport.await(() -> activity.arAdasSystem.getSpeed() > 59));
		// An all-zero buffer makes the luminance 0 everywhere.
		frames(new byte[W * H * 3 / 2], 1);
		// The handler's private blackImage flag is read by field() after that single frame.
		assertEquals(true, AppTestSupport.field(PreviewFrameHandler.getInstance(null, null), "blackImage"));
	}
}
