/*
 * Runs the whole app once under Robolectric at an 800 by 480 dp landscape size, with native
 * graphics so that drawing the window produces real pixels. The order matters: the camera and
 * server are prepared before the activity is built, and the system is started and given a place
 * before anything is read. The test then waits on visible conditions rather than a fixed time, and
 * only afterwards drains started intents, prints the view tree and draws it. The recursive print
 * follows only shown views, so its output mirrors what a user would see.
 */
package com.norderia.iOnRoad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norderia.iOnRoad.core.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The start command's host (README): it stands for Android and the device. It starts the stand-in
 * server, points the app's settings at it, launches the launcher activity (create, start, resume,
 * camera surface ready, a GPS fix and its address), prints what the screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Host {
	@Test
	public void start() throws Exception {
		// Port 0 lets the server bind any free port, so parallel or repeated runs don't collide.
		StandInServer server = new StandInServer(0);
		AppTestSupport.backCamera();
		// Called before the activity is built, so the app's settings already name this server when
		// the activity first reads them.
		AppTestSupport.useServer(server);
		iOnRoadLiteActivity activity = Robolectric.buildActivity(iOnRoadLiteActivity.class).setup().get();
		AppTestSupport.startedSystem(activity);
		// A fix in Tel Aviv, whose address the device's geocoder gives for the weather.
		AppTestSupport.place(32.08, 34.78, "IL");
		// The curtain reaching alpha 0 marks the end of the opening fade; the inspector and clock
		// showing marks a running system.
		AppTestSupport.await(() -> activity.findViewById(R.id.BlackCurtain).getAlpha() == 0 && activity.findViewById(R.id.LeftInspector).isShown()
				&& activity.findViewById(R.id.Clock).isShown());
		AppTestSupport.settle(1000);
		// Robolectric records started activities instead of running them, so this loop lists and
		// consumes every one, such as a splash, in launch order.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("started: " + started.getComponent().getShortClassName());
		}
		View root = activity.getWindow().getDecorView();
		print(root, "");
		if (ShadowDialog.getLatestDialog() != null) {
			print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog: ");
		}
		// The bitmap takes the decor view's laid-out size, and drawing it relies on the class's
		// native graphics mode.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so a target directory must exist there;
		// try-with-resources closes the file even if compression throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
		server.stop();
	}

	private static void print(View view, String indent) {
		// Returning here skips whole hidden subtrees, since isShown is false for every view under
		// a hidden ancestor.
		if (!view.isShown()) {
			return;
		}
		// Views without an id have View.NO_ID, which is -1, so they print with no name rather than
		// failing the resource lookup.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
