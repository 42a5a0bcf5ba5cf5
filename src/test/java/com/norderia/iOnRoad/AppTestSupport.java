/*
 * Lets Robolectric tests act as the device and the OS around the app: they fake the camera, the
 * GPS, the geocoder, the preview surface and the server settings. The app keeps singletons in
 * static fields, so newProcess clears them by reflection, and laterRun calls it before each
 * activity build. startedSystem records each system so that the next newProcess can stop its
 * timer. call and field reach non-public members by walking up the superclasses, and settle and
 * await step the main looper 50 ms at a time while sleeping the same real time, so the app's own
 * threads and the looper's clock move together.
 */
package com.norderia.iOnRoad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.nineoldandroids.animation.ValueAnimator;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.SettingsManager;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.models.proxies.LocationProxy;
import com.norderia.iOnRoad.core.utilities.PermissionChecker;
import com.norderia.iOnRoad.core.utilities.SystemStatus;
import com.norderia.iOnRoad.core.utilities.Constants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * What the tests and the start command share: a fresh process state, the app's settings, the OS's
 * surface callbacks, and waiting for the app's own threads.
 */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	/** The systems the tests started; a new process ends their timers, which would reach its singletons. */
	private static final List<IArAdasSystem> started = new ArrayList<>();

	/** The app's singletons live as long as its process; each test starts a new one. */
	public static void newProcess() throws Exception {
		// stopTimer is looked up by name on each recorded system and its superclasses; a system
		// without it makes call throw, which leaves the rest of the reset undone.
		for (IArAdasSystem system : started) {
			call(system, "stopTimer");
		}
		started.clear();
		// The old process's SettingsManager no longer hears the settings file.
		if (SettingsManager.getInstance() != null) {
			// This is done before the instance fields are cleared below, because after that
			// getInstance no longer returns this old manager.
			settings().unregisterOnSharedPreferenceChangeListener(SettingsManager.getInstance());
		}
		String p = "com.norderia.iOnRoad.core.";
		for (String name : new String[] { "controllers.SoundController", "controllers.WeatherInfoHandler",
				"controllers.SettingsManager", "controllers.PreviewFrameHandler", "views.uiComponents.NavigationAppTransitionView",
				"views.uiComponents.NotificationsCenterView", "statistics.StatisticsManager",
				"statistics.LocalStatisticsDBManager", "models.proxies.LocationProxy", "models.proxies.ServerConnectionProxy" }) {
			// Each listed class must declare a static field named instance, which is set to null
			// through a null owner; a missing field throws and stops the loop partway.
			Field instance = Class.forName(p + name).getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// This static flag also outlives the activity, so it is reset along with the singletons.
		Constants.splashShown = false;
		// The animation library's running animations and their handler, bound to the old looper.
		ValueAnimator.clearAllAnimations();
		Field animationHandler = ValueAnimator.class.getDeclaredField("sAnimationHandler");
		animationHandler.setAccessible(true);
		((ThreadLocal<?>) animationHandler.get(null)).remove();
	}

	/** The device: a back camera mounted landscape, with the properties a camera reports. */
	public static void backCamera() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		info.orientation = 90;
		// Registered under id CAMERA_FACING_BACK, which is 0, the same id that open uses on the
		// next line.
		ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
		Camera camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		Camera.Parameters parameters = camera.getParameters();
		// Values follow the camera's list formats: comma-separated WxH sizes, and fps ranges in
		// thousandths, so (10000,30000) means 10 to 30 frames per second.
		parameters.set("preview-size-values", "960x480,640x480,320x240");
		parameters.set("video-size-values", "640x480,320x240");
		parameters.set("focus-mode-values", "auto,infinity");
		parameters.set("preview-fps-range-values", "(10000,30000)");
		parameters.set("video-stabilization-supported", "false");
		parameters.set("horizontal-view-angle", "54.8");
		parameters.set("vertical-view-angle", "42.5");
		camera.setParameters(parameters);
		camera.release();
	}

	/** The device's GPS reports a fix, speed in km/h. */
	public static void gpsFix(double latitude, double longitude, float speedKmh) {
		gpsFix(latitude, longitude, speedKmh, 90);
	}

	public static void gpsFix(double latitude, double longitude, float speedKmh, float bearing) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Location speed is in m/s, so 50 km/h / 3.6 gives about 13.89 m/s.
		location.setSpeed(speedKmh / 3.6f);
		location.setBearing(bearing);
		location.setTime(System.currentTimeMillis());
		// Both the wall-clock time and the elapsed-realtime stamp come from their current clocks,
		// so an age check on either one sees a fresh fix.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(location);
	}

	/** The device's geocoder knows the place of the fix that its GPS then reports. */
	public static void place(double latitude, double longitude, String countryCode) {
		Address address = new Address(Locale.US);
		address.setCountryCode(countryCode);
		address.setLatitude(latitude);
		address.setLongitude(longitude);
		// The geocoder's canned answer is set before the fix is reported, so any lookup the fix
		// triggers already gets this address; the proxy's private geocoder is reached through
		// field.
		shadowOf((Geocoder) field(LocationProxy.getInstance(null, false), "geocoder")).setFromLocation(Collections.singletonList(address));
		gpsFix(latitude, longitude, 50);
	}

	/** Points the app's "servers" settings at the stand-in server. */
	public static void useServer(StandInServer server) {
		// commit writes synchronously, so the URLs are stored before the test's next step runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("servers", Context.MODE_PRIVATE).edit()
				.putString("server_url", server.url()).putString("weather_url", server.weatherUrl()).commit();
	}

	/**
	 * The state a passed licence check leaves: the system running, its statistics started. The
	 * check itself is refused; tests of what lies behind it begin here.
	 */
	public static void pastTheLicenceCheck(IArAdasSystem system) throws Exception {
		// getDeclaredField and getDeclaredMethod look only at the system's own class, not its
		// superclasses as field and call do, so status and initStatistics must be declared there.
		Field status = system.getClass().getDeclaredField("status");
		status.setAccessible(true);
		status.set(system, SystemStatus.AlreadyRunning);
		Method initStatistics = system.getClass().getDeclaredMethod("initStatistics", PermissionChecker.class);
		initStatistics.setAccessible(true);
		initStatistics.invoke(system, new PermissionChecker(system.getActivity()));
	}

	/** The camera delivers a frame to the app's preview callback. */
	public static void cameraFrame(IArAdasSystem system, byte[] frame) {
		// The frame goes through the preview callback that the app set on the camera returned by
		// getHardwareCamera.
		shadowOf(system.getHardwareCamera().getCamera()).invokePreviewCallback(frame);
	}

	/** A later run of the app, in a new process: the first run has been through the settings. */
	public static ActivityController<iOnRoadLiteActivity> laterRun(boolean testMode) throws Exception {
		newProcess();
		backCamera();
		Robolectric.buildActivity(iOnRoadLiteActivity.class).setup();
		// A second reset drops the first run's singletons and unregisters its SettingsManager
		// before the settings are written, so only the second run reacts to them.
		newProcess();
		settings().edit().putBoolean("is_first_app_run", false).putBoolean("test_mode", testMode).commit();
		return Robolectric.buildActivity(iOnRoadLiteActivity.class).setup();
	}

	/** The camera surface is ready and the system started; its licence check is refused. */
	public static IArAdasSystem startedSystem(iOnRoadLiteActivity activity) throws Exception {
		await(() -> field(activity, "arAdasSystem") != null);
		surfaceReady(activity);
		// The licence refusal shows as a dialog, and its appearance marks the start as finished.
		await(() -> ShadowDialog.getLatestDialog() != null);
		IArAdasSystem system = (IArAdasSystem) field(activity, "arAdasSystem");
		started.add(system);
		return system;
	}

	/** The "settings" preferences SettingsManager keeps. */
	public static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/** The OS reports the camera preview surface ready. */
	public static void surfaceReady(android.app.Activity activity) {
		SurfaceView preview = activity.findViewById(R.id.SurfacePreview);
		// Every registered callback gets surfaceCreated and then surfaceChanged, the order the OS
		// uses, with format 0 and a size of 640x480.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
			callback.surfaceChanged(preview.getHolder(), 0, 640, 480);
		}
	}

	/** Calls a method of the app's own objects that the test's package can't reach. */
	public static Object call(Object owner, String name) throws Exception {
		// Searches the runtime class first and then each superclass, so a subclass's method hides
		// an inherited one with the same name; only zero-argument methods match. An exception
		// thrown by the method arrives wrapped in InvocationTargetException.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == 0) {
					method.setAccessible(true);
					return method.invoke(owner);
				}
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Lets the app's threads and the main looper run for the given time. */
	public static void settle(long millis) throws InterruptedException {
		// Steps are 50 ms and the total rounds up: settle(120) runs steps at 0, 50 and 100, 150 ms
		// in all, and settle(0) runs none.
		for (long waited = 0; waited < millis; waited += 50) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
	}

	/** A field of the app's own objects that the test's package can't reach. */
	public static Object field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				// The first class that declares the name wins, so a subclass field hides a
				// superclass one; a field holding null returns null, which is what startedSystem's
				// wait expects.
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (ReflectiveOperationException e) {
				// declared further up
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Runs the main looper, its clock going with the app's threads, until the condition holds; 10 s at most. */
	public static boolean await(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked once before any stepping, so one that already holds costs no
		// time.
		boolean met = condition.getAsBoolean();
		// 200 steps of 50 ms cap the wait at 10,000 ms of looper time and about as much real time.
		for (int i = 0; i < 200 && !met; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
			met = condition.getAsBoolean();
		}
		// Runs the tasks already due at the looper's current time, even when the condition held at
		// once.
		ShadowLooper.idleMainLooper();
		return met;
	}
}
