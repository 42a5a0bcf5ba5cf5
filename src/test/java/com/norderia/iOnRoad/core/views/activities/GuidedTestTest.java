/*
 * Drives the guided test of test mode through all five of its steps with frames built for each
 * call, then checks the completion layout and each step's checked image. frame() draws the lanes,
 * an optional middle mark and an optional dark car. driveUntil() keeps sending frames until a
 * boolean field on the activity, read through step(), turns true. The 5.2 s waits between stages
 * keep each one past the 5 s gap after the step before it.
 */
package com.norderia.iOnRoad.core.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The guided test of test mode, driven by made-up frames (rules in stubs/norderia-ionroad-jni.c):
 * each step waits 5 s after the one before it, so this runs for about a minute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GuidedTestTest {
	private static final int W = 640;
	private static final int H = 480;
	private ArAdasActivity activity;

	/**
	 * Lane stripes always run from row 330 down. The car is an 80×60 dark block ending at row
	 * carBottom. With carBottom 0 the car loop runs from max(0,-60)=0 to 0, so no car is drawn; a
	 * negative carBottom also draws none.
	 */
	private static byte[] frame(int carBottom, boolean departure) {
		byte[] frame = new byte[W * H * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		for (int y = 330; y < H; y++) {
			Arrays.fill(frame, y * W + 150, y * W + 160, (byte) 250);
			Arrays.fill(frame, y * W + 480, y * W + 490, (byte) 250);
			if (departure) {
				Arrays.fill(frame, y * W + 330, y * W + 340, (byte) 250);
			}
		}
		for (int y = Math.max(0, carBottom - 60); y < carBottom; y++) {
			Arrays.fill(frame, y * W + 280, y * W + 360, (byte) 10);
		}
		return frame;
	}

	/**
	 * Reads the named step flag reflectively; the cast expects a Boolean field.
	 */
	private boolean step(String name) {
		return (Boolean) AppTestSupport.field(activity, name);
	}

	/** Frames from the camera, one each interval, until the app has done the step. */
	private void driveUntil(BooleanSupplier done, int interval, int... carBottoms) throws Exception {
		// At most 100 frames are sent before the final assertion fails the step.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			// Once i passes the end of carBottoms the last entry repeats, so {320} means every
			// frame has the car ending at row 320. An empty array gives 0, meaning lanes without a
			// car.
			int bottom = carBottoms.length == 0 ? 0 : carBottoms[Math.min(i, carBottoms.length - 1)];
			// A negative bottom means a departure frame: it adds the middle mark and draws no car.
			AppTestSupport.cameraFrame(activity.arAdasSystem, frame(bottom, bottom < 0));
			AppTestSupport.settle(interval);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void theGuidedTestChecksEachStepInOrderThenCompletes() throws Exception {
		iOnRoadLiteActivity run = AppTestSupport.laterRun(true).get();
		AppTestSupport.pastTheLicenceCheck(AppTestSupport.startedSystem(run));
		activity = run;
		// Lanes: the lane departure step, then the collision step.
		driveUntil(() -> step("ldwDetected"), 300);
		driveUntil(() -> step("collisionDetected"), 300);
		// A car closing in from far off, each frame nearer, until it is under 0.6 s ahead: a tailgating
		// alert, which checks the lane step. Closing in this slowly gives no collision warning.
		AppTestSupport.settle(5200);
		// Bottoms 250 to 309: each frame draws the car one row lower, which reads as coming
		// nearer. At 600 ms a frame this closes slowly enough to stay below the collision warning.
		int[] closing = new int[60];
		for (int i = 0; i < closing.length; i++) {
			closing[i] = 250 + i;
		}
		driveUntil(() -> step("laneDetected"), 600, closing);
		// A car standing close ahead: the collision warning, which checks the tailgating step.
		AppTestSupport.settle(5200);
		driveUntil(() -> step("tailgatingDetected"), 300, 320);
		// A mark in the middle: the lane departure warning, which checks the bubble step.
		AppTestSupport.settle(5200);
		// Three departure frames followed by five plain lane frames, repeated, so the mark appears
		// and clears more than once.
		driveUntil(() -> step("bubbleTested"), 300, -1, -1, -1, 0, 0, 0, 0, 0, -1, -1, -1, 0, 0, 0, 0, 0, -1, -1, -1);
		assertTrue(AppTestSupport.await(() -> activity.findViewById(R.id.TestCompletedLayout).getVisibility() == View.VISIBLE));
		int[][] marks = { { R.id.TestLDWImage, R.drawable.testing_ldw_checked }, { R.id.TestCollisionImage, R.drawable.testing_collision_checked },
				{ R.id.TestLaneImage, R.drawable.testing_lane_checked }, { R.id.TestTailgatingImage, R.drawable.testing_tailgating_checked },
				{ R.id.TestBubbleImage, R.drawable.testing_bubble_checked } };
		// Each step's image must have been switched to its checked drawable by the time the
		// completion layout shows.
		for (int[] mark : marks) {
			assertEquals(mark[1], shadowOf(((ImageView) activity.findViewById(mark[0])).getDrawable()).getCreatedFromResId());
		}
	}
}
