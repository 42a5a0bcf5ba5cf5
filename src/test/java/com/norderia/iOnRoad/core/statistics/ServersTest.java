/*
 * Exercises the app's network-facing parts against a StandInServer that is started on a free port
 * before each test and stopped after it. The tests cover the weather and battery notices in the
 * notification centre, a weather answer delivered in pieces, the permission record kept on disk,
 * and the upload of run statistics. Tests that need a running system build a later-run activity,
 * start its system and feed it locations. Since the centre changes its notices by itself and
 * answers arrive asynchronously, checks poll or tap repeatedly instead of asserting once.
 */
package com.norderia.iOnRoad.core.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.widget.TextView;

import com.norderia.iOnRoad.AppTestSupport;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.models.proxies.ServerConnectionProxy;
import com.norderia.iOnRoad.core.utilities.PermissionChecker;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.iOnRoadLiteActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ServersTest {
	private StandInServer server;
	/**
	 * The application context, used by the helpers for broadcasts, preferences, the private data
	 * directory and the database path.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		AppTestSupport.newProcess();
		server = new StandInServer(0);
		AppTestSupport.useServer(server);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** At the place, the user taps the notifications centre until it shows the text, 40 s at most. */
	private static boolean showsInTurn(iOnRoadLiteActivity activity, String text, double latitude, double longitude, String countryCode) throws Exception {
		TextView description = activity.findViewById(R.id.NotificationTextDescription);
		// 25 turns of 1.6 s each bound the wait to 40 s.
		for (int i = 0; i < 25; i++) {
			// Read once a turn: the centre's own threads may change the text right after.
			if (description.isShown() && text.equals(description.getText().toString())) {
				return true;
			}
			// Re-sending the fix every turn keeps the place current for whichever notice the
			// centre shows next.
			AppTestSupport.place(latitude, longitude, countryCode);
			activity.findViewById(R.id.NotificationSignBackground).performClick();
			AppTestSupport.settle(1600);
		}
		return false;
	}

	private void battery(int level, int plugged) {
		// A sticky broadcast is also delivered to receivers that register later, and a scale of
		// 100 makes the level a percentage directly, so 45 reads as 45 %.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
	}

	@Test
	public void afterAFixTheCentreShowsTheClockThePlacesWeatherAndABatteryChange() throws Exception {
		iOnRoadLiteActivity activity = AppTestSupport.laterRun(false).get();
		AppTestSupport.startedSystem(activity);
		AppTestSupport.place(32.1, 34.8, "IL");
		TextView clock = activity.findViewById(R.id.Clock);
		// The clock must show two-digit hours and minutes, such as 09:05.
		assertTrue(AppTestSupport.await(() -> clock.isShown() && clock.getText().toString().matches("\\d\\d:\\d\\d")));
		assertTrue(showsInTurn(activity, "26\u00B0", 32.1, 34.8, "IL"));
		// 27 °C, shown in °F in the US.
		assertTrue(showsInTurn(activity, "80\u00B0", 40.7, -74.0, "US"));
		// Plugging in is the first change, which the screen lets pass; unplugging at 45 % is shown,
		// at once or when the battery notice comes round.
		battery(45, BatteryManager.BATTERY_PLUGGED_AC);
		AppTestSupport.settle(500);
		battery(45, 0);
		assertTrue(showsInTurn(activity, "45%", 40.7, -74.0, "US"));
	}

	@Test
	public void aWeatherAnswerArrivingInTwoPartsIsReadWhole() throws Exception {
		// Bound to loopback on a free port; a backlog of 0 leaves the queue length to the system
		// default.
		HttpServer weather = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		weather.createContext("/", exchange -> {
			byte[] answer = "{\"weather\":[{\"id\":800,\"description\":\"clear sky\"}],\"main\":{\"temp\":299.15,\"pressure\":1013}}"
					.getBytes(StandardCharsets.UTF_8);
			// Declaring the full length up front makes the client expect every byte, so a reader
			// that stopped after the first chunk would hold only part of the JSON.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				// The first 40 bytes are flushed, then the server pauses 300 ms before the rest,
				// so the answer reaches the app in two separate reads.
				out.write(answer, 0, 40);
				out.flush();
				Thread.sleep(300);
				out.write(answer, 40, answer.length - 40);
			} catch (InterruptedException e) {
				// The handler may throw only IOException, so the interruption is wrapped.
				throw new IOException(e);
			}
		});
		weather.start();
		// The %f placeholders take latitude and longitude, and this entry points the app's weather
		// reads at the local server.
		app.getSharedPreferences("servers", Context.MODE_PRIVATE).edit()
				.putString("weather_url", "http://127.0.0.1:" + weather.getAddress().getPort() + "/?lat=%f&lon=%f").commit();
		iOnRoadLiteActivity activity = AppTestSupport.laterRun(false).get();
		IArAdasSystem system = AppTestSupport.startedSystem(activity);
		AppTestSupport.place(32.1, 34.8, "IL");
		// The weather is read every 10 s.
		boolean read = false;
		// A single await may end before the next periodic read, so up to three are chained and the
		// loop stops at the first success.
		for (int i = 0; i < 3 && !read; i++) {
			read = AppTestSupport.await(() -> system.getWeatherInfo() != null && system.getWeatherInfo().weatherId == 800);
		}
		// The server stops before the assertion, so a failed read doesn't leave it running.
		weather.stop(0);
		assertTrue(read);
		// 299.15 K minus 273.15 gives 26 °C.
		assertEquals(26, Math.round(system.getWeatherInfo().temperature));
	}

	@Test
	public void theServerRefusesThePermissionEvenOverAGrantedRecord() throws Exception {
		// The record is granted, has an expiration of 0 and is issued now, yet the check must
		// still fail because the server's refusal comes first.
		writePermissionRecord(true, 0, System.currentTimeMillis());
		PermissionChecker checker = new PermissionChecker(app);
		assertFalse(checker.checkPermission("General"));
	}

	@Test
	public void withoutAnAnswerExpiredOrOldRecordsAreRefused() throws Exception {
		// Clearing the servers preferences leaves the checker with no answer, so only the stored
		// record can decide.
		app.getSharedPreferences("servers", Context.MODE_PRIVATE).edit().clear().commit();
		long now = System.currentTimeMillis();
		// First case: the record expired a day ago, although it was issued now. Second case: it
		// has no expiration but was issued 31 days ago, and isPermissionExpired reports it.
		writePermissionRecord(true, now - Utils.daysToMillis(1), now);
		assertFalse(new PermissionChecker(app).checkPermission("General"));
		writePermissionRecord(true, 0, now - Utils.daysToMillis(31));
		PermissionChecker checker = new PermissionChecker(app);
		assertFalse(checker.checkPermission("General"));
		assertTrue(checker.isPermissionExpired());
	}

	private void writePermissionRecord(boolean granted, long expirationDate, long issued) throws Exception {
		byte[] xml = ("<Permission><Signature>General</Signature><AppVersion>1.0</AppVersion><Granted>" + granted
				+ "</Granted><ExpirationDate>" + expirationDate + "</ExpirationDate><UpdateInterval>0</UpdateInterval><Timestamp>"
				+ issued + "</Timestamp></Permission>").getBytes("UTF-8");
		// The bytes are encoded in place with the app's own xorWithKey, so the checker reads the
		// file as it would one the app saved itself.
		ServerConnectionProxy.xorWithKey(xml);
		try (FileOutputStream out = new FileOutputStream(new File(app.getDir("data", Context.MODE_PRIVATE), "PermissionData.dat"))) {
			out.write(xml);
		}
	}

	/**
	 * Drives one short trip and returns the number of saved runs covering at least 0.1 km. It
	 * starts the system, gets past the licence check, sends two fixes 1.1 s apart, then ends the
	 * activity and reads ionroad.db.
	 */
	private int drive(double kilometres) throws Exception {
		ActivityController<iOnRoadLiteActivity> run = AppTestSupport.laterRun(false);
		IArAdasSystem system = AppTestSupport.startedSystem(run.get());
		AppTestSupport.pastTheLicenceCheck(system);
		AppTestSupport.gpsFix(32.08, 34.78, 50);
		AppTestSupport.settle(1100);
		// One degree of latitude is about 111.2 km, so 0.3 km moves the fix about 0.0027° north.
		AppTestSupport.gpsFix(32.08 + kilometres / 111.2, 34.78, 50);
		AppTestSupport.settle(500);
		// Pausing and stopping ends the run before the database is read.
		run.pause().stop();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("ionroad.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor runs = db.rawQuery("SELECT COUNT(*) FROM Runs WHERE TotalDistance >= ?", new String[] { "0.1" })) {
			runs.moveToFirst();
			return runs.getInt(0);
		}
	}

	@Test
	public void aRunIsSavedAndItsStatisticsArriveAtTheServer() throws Exception {
		// A 300 m run passes the 100 m limit, so one row is saved and one upload reaches the
		// server under the shared user id General.
		assertEquals(1, drive(0.3));
		assertTrue(AppTestSupport.await(() -> server.uploads().size() == 1));
		assertTrue(server.uploads().get(0).contains("<Run><General><UserId>General</UserId><AppVersion>1.0</AppVersion>"));
		assertTrue(server.uploads().get(0).contains("<Route><L>"));
	}

	@Test
	public void aRunShorterThan100MetresIsNotSaved() throws Exception {
		// 0.05 km is 50 m, below the 0.1 km the query counts.
		assertEquals(0, drive(0.05));
	}
}
