/*
 * Checks the ADAS screen's views on a started later-run activity. The tests cover the layout's
 * id-to-class mapping, the car bubble's colour and visibility, the clearing of lanes, the switch
 * of speedometer units and the ordering of the notifications queue. Views the activity keeps
 * privately are reached through AppTestSupport.field and driven directly with made-up
 * DetectionInfo values and a 640×480 frame size, without camera frames.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.SurfaceView;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.models.NotificationModel;
import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ViewsTest {
	private iOnRoadLiteActivity activity;

	@Before
	public void adasScreen() throws Exception {
		activity = AppTestSupport.laterRun(false).get();
		AppTestSupport.startedSystem(activity);
	}

	@Test
	public void theAdasLayoutHoldsEveryViewWithTheClassTheCodeCastsItTo() {
		// Each pair is a view id and the class the code casts it to. isInstance also accepts
		// subclasses, and a missing id gives null, which fails the check. A failure is named by
		// the resource entry name.
		Object[][] views = { { R.id.SurfacePreview, SurfaceView.class }, { R.id.LaneView, LaneView.class },
				{ R.id.BlackCurtain, ImageView.class }, { R.id.TextHeadway, TextView.class }, { R.id.SpeedBackground, ImageView.class },
				{ R.id.LDWImage, ImageView.class }, { R.id.CollisionWarningImage, ImageView.class }, { R.id.LeftInspector, LinearLayout.class },
				{ R.id.RealModeAdasLayout, FrameLayout.class }, { R.id.TestModeAdasLayout, FrameLayout.class },
				{ R.id.TestCompletedLayout, LinearLayout.class }, { R.id.NoGPSPrivilegesLayout, LinearLayout.class },
				{ R.id.TestLaneImage, ImageView.class }, { R.id.TestBubbleImage, ImageView.class }, { R.id.TestTailgatingImage, ImageView.class },
				{ R.id.TestCollisionImage, ImageView.class }, { R.id.TestLDWImage, ImageView.class }, { R.id.CarBubbleLayout, View.class },
				{ R.id.CarBubbleTextView, TextView.class }, { R.id.CarBubbleUnitsTextView, TextView.class }, { R.id.Speedometer, TextView.class },
				{ R.id.SpeedometerUnits, TextView.class }, { R.id.TrafficSignImageView, ImageView.class }, { R.id.RecordButton, ImageButton.class },
				{ R.id.RecordButtonBackground, ImageView.class }, { R.id.RecordButtonFrame, ImageView.class },
				{ R.id.StopRecordingButton, ImageButton.class }, { R.id.VideoRecorderChronometer, Chronometer.class },
				{ R.id.VideoRecorderTextView, TextView.class }, { R.id.VideoRecorderTimerLayout, RelativeLayout.class },
				{ R.id.VideoRecorderRecordingImage, ImageView.class }, { R.id.Clock, TextView.class }, { R.id.NotificationBadge, ImageView.class },
				{ R.id.NotificationBadgeWithTextDescription, ImageView.class }, { R.id.NotificationSignBackground, ImageView.class },
				{ R.id.NotificationTextDescription, TextView.class }, { R.id.TestModeTextView, TextView.class },
				{ R.id.TestNotificationBadge, ImageView.class }, { R.id.TestNotificationBadgeWithTextDescription, ImageView.class },
				{ R.id.TestNotificationSignBackground, ImageView.class }, { R.id.TestNotificationTextDescription, TextView.class },
				{ R.id.NoGpsGoToSettingsButton, Button.class } };
		for (Object[] view : views) {
			String name = activity.getResources().getResourceEntryName((Integer) view[0]);
			assertTrue(name, ((Class<?>) view[1]).isInstance(activity.findViewById((Integer) view[0])));
		}
	}

	@Test
	public void theBubbleColourFollowsTheTimeToContact() {
		CarBubbleView bubble = (CarBubbleView) AppTestSupport.field(activity, "carBubbleView");
		// 10 m at 72 km/h is 0.5 s to contact, against a tailgating time of 0.6 s: red.
		int[][] cases = { { 72, R.drawable.red_bubble }, { 45, R.drawable.yellow_bubble }, { 30, R.drawable.green_bubble } };
		for (int[] c : cases) {
			// Only the speed changes between cases: the box, the 10 m distance and the 0.6
			// tailgating time stay fixed.
			bubble.update(new DetectionInfo(true, 300, 300, 340, 340, false, 10, 3, 0, 0, 0, 0, 0, c[0], 0.6f, 0, true, true), 640, 480, 0);
			assertEquals(c[1], shadowOf(bubble.getView().getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void theBubbleHiddenByAnInvalidDetectionShowsAgainForTheSameCar() {
		CarBubbleView bubble = (CarBubbleView) AppTestSupport.field(activity, "carBubbleView");
		DetectionInfo car = new DetectionInfo(true, 300, 300, 340, 340, false, 10, 3, 0, 0, 0, 0, 0, 72, 0.6f, 0, true, true);
		bubble.update(car, 640, 480, 0);
		assertEquals(View.VISIBLE, bubble.getView().getVisibility());
		// A null detection hides the bubble. Updating again with the same car must bring it back
		// rather than leave it hidden.
		bubble.update(null, 640, 480, 0);
		assertEquals(View.INVISIBLE, bubble.getView().getVisibility());
		bubble.update(car, 640, 480, 0);
		assertEquals(View.VISIBLE, bubble.getView().getVisibility());
	}

	@Test
	public void lanesWhoseApexIsOnTheFrameBottomAreCleared() {
		LaneView lanes = activity.findViewById(R.id.LaneView);
		// The same lane values are passed both times; only the second argument changes, from 0 to
		// 480, the frame height.
		lanes.updateLanes(new DetectionInfo(false, 0, 0, 0, 0, false, 0, 0, 0, 150, 490, 320, 480, 60, 0.6f, 0, true, true), 640, 480, 0);
		assertTrue(lanes.isLaneDetected());
		// The apex row is the frame height, 480.
		lanes.updateLanes(new DetectionInfo(false, 0, 480, 0, 0, false, 0, 0, 0, 150, 490, 320, 480, 60, 0.6f, 0, true, true), 640, 480, 0);
		assertFalse(lanes.isLaneDetected());
	}

	@Test
	public void tappingTheSpeedometerSwitchesItsUnits() throws Exception {
		SpeedometerView speedometer = (SpeedometerView) AppTestSupport.field(activity, "speedometerView");
		// The speed is shown in km/h first, so a click on the units switches it to mph.
		speedometer.update(100, false, true, false);
		TextView speed = activity.findViewById(R.id.Speedometer);
		assertEquals("100", speed.getText().toString());
		activity.findViewById(R.id.SpeedometerUnits).performClick();
		// 100 km/h is about 62.1 mph, shown as 62.
		assertTrue(AppTestSupport.await(() -> "62".equals(speed.getText().toString())));
		assertEquals(activity.getString(R.string.MpH), ((TextView) activity.findViewById(R.id.SpeedometerUnits)).getText().toString());
		// The unit choice is stored as speed_units false, so the switch persists.
		assertFalse(AppTestSupport.settings().getBoolean("speed_units", true));
		// The maximum speed is converted once: 110 km/h is 70 mph.
		assertEquals(70, AppTestSupport.settings().getInt("max_speed_value", 0));
	}

	@Test
	public void theNotificationsQueueHoldsOneNoticeATypeAndPutsHighBeforeLow() throws Exception {
		NotificationsCenterView notices = NotificationsCenterView.getInstance(activity, false);
		// The pause lets the notices queued at start-up arrive. Clearing the queue leaves only the
		// notices shown here.
		AppTestSupport.settle(500);
		Collection<?> queue = (Collection<?>) AppTestSupport.field(notices, "queue");
		queue.clear();
		notices.showTypeNow(ENotificationTypes.Battery40);
		// The same type is shown twice to check that the queue keeps only one notice of each type.
		notices.showTypeNow(ENotificationTypes.Battery40);
		notices.showTypeNow(ENotificationTypes.SpeedingAlert);
		List<ENotificationTypes> order = new ArrayList<>();
		// Iterating a PriorityBlockingQueue gives no order, so a copy is polled until empty to
		// read the notices in priority order without emptying the live queue.
		for (PriorityBlockingQueue<?> copy = new PriorityBlockingQueue<>((PriorityBlockingQueue<?>) queue); !copy.isEmpty(); ) {
			order.add(((NotificationModel) copy.poll()).getType());
		}
		assertEquals(1, Collections.frequency(order, ENotificationTypes.Battery40));
		assertTrue(order.indexOf(ENotificationTypes.SpeedingAlert) < order.indexOf(ENotificationTypes.Battery40));
	}
}
