/*
 * Gathers static helpers without state: screen orientation and size, time and unit conversions,
 * coordinate scaling, CPU and package lookups, media and store intents, and the status dialog.
 * Most stand alone. showMessage hands off to ShowMessageRunnable, which calls back into
 * getPackageInfo and openPlayStore, and getAppVersionName builds on getPackageInfo.
 */
package com.norderia.iOnRoad.core.utilities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import com.splunk.mint.Mint;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Locale;

public class Utils {
	public static boolean isLandscape(Context context) {
		return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	public static boolean isPortrait(Context context) {
		// Any orientation other than landscape counts as portrait.
		return !isLandscape(context);
	}

	public static long daysToMillis(long days) {
		// The product 24*60*60*1000 is 86,400,000 and fits in an int. Multiplying by the long days
		// gives a long result, so 30 days gives 2,592,000,000.
		return 24 * 60 * 60 * 1000 * days;
	}

	public static long monotonicMillis() {
		// Based on System.nanoTime, so it measures elapsed time only and ignores wall-clock
		// changes.
		return System.nanoTime() / 1000000L;
	}

	public static Point scalePoint(int onroadX, int onroadY, int onroadWidth, int onroadHeight, int canvasWidth, int canvasHeight, int xOffset) {
		Point point = new Point();
		// Integer arithmetic that multiplies before dividing; e.g. width 1280, offset 0, x 100 and
		// canvas width 640 give 200.
		point.x = (onroadWidth - xOffset) * onroadX / canvasWidth;
		point.y = onroadHeight * onroadY / canvasHeight;
		return point;
	}

	public static float timeToContact(float distance, float duration) {
		// Returns distance over duration scaled by 3.6, the ratio from metres per second to
		// kilometres per hour; e.g. 20 and 2 give 36.
		return distance / duration * 3.6f;
	}

	public static Point getScreenSize(Context context) {
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The swap makes x the longer side, so the size is reported in landscape form whatever the
		// current rotation.
		if (size.x < size.y) {
			size.set(size.y, size.x);
		}
		return size;
	}

	public static String getCpuSpec() {
		String maxClock = readFileLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
		String indexes = readFileLine("/sys/devices/system/cpu/present");
		int maxIndex = 0;
		// Takes the largest single digit in the present-CPU list; e.g. "0-3" gives 3, so the
		// result becomes the clock followed by x4.
		for (int i = 0; i < indexes.length(); ++i) {
			char ch = indexes.charAt(i);
			if (ch >= '0' && ch <= '9') {
				if (ch - '0' > maxIndex) {
					maxIndex = ch - '0';
				}
			}
		}
		// With one CPU (maxIndex 0) the clock string is returned alone.
		if (maxIndex > 0) {
			maxClock = String.format(Locale.US, "%sx%d", maxClock, maxIndex + 1);
		}
		return maxClock;
	}

	// Reads the first line (up to 16 bytes) of a file through /system/bin/cat.
	public static String readFileLine(String fileName) {
		String line = "";
		try {
			// Reads the output of a cat process, of which only the first 16 bytes are used.
			InputStream stream = new ProcessBuilder("/system/bin/cat", fileName).start().getInputStream();
			byte[] bytes = new byte[16];
			if (stream.read(bytes) != -1) {
				line = new String(bytes);
				int index = line.indexOf('\n');
				// Leading newlines are stripped one at a time, so "\n\n0-3\n" yields "0-3" after
				// the cut at the next newline.
				while (index == 0) {
					line = line.substring(1);
					index = line.indexOf('\n');
				}
				if (index != -1) {
					line = line.substring(0, index);
				}
			}
			stream.close();
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
			Mint.logException(ioe);
		}
		// Empty when nothing was read or an IOException occurred.
		return line;
	}

	public static String formatDuration(long duration) {
		// Input is milliseconds and hours are dropped: 125000 gives "02:05", and so does 3725000.
		duration /= 1000;
		long seconds = duration % 60;
		long minutes = (duration / 60) % 60;

		String secondsStr = String.valueOf(seconds);
		String minutesStr = String.valueOf(minutes);

		if (seconds < 10)
			secondsStr = "0" + seconds;
		if (minutes < 10)
			minutesStr = "0" + minutes;
		
		return (minutesStr + ":" + secondsStr);
	}
	
	public static void addVideoToGallery(String filePath, Context context) {
		  ContentValues values = new ContentValues();
		  values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
		  values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

		  // Registers the file by path in the external video table, with an MP4 type and the
		  // current time as the date taken.
		  values.put(MediaStore.MediaColumns.DATA, filePath);
		  context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}
	
	public static float roundTo(float value, int places) {
		// Going through Float.toString rounds the printed decimal rather than the binary value,
		// half up; e.g. roundTo(1.25f, 1) gives 1.3.
		BigDecimal bd = new BigDecimal(Float.toString(value));
		return bd.setScale(places, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * Calculates the distance between two given locations.
	 * @param location1 Start point.
	 * @param location2 End point.
	 * @return Distance in kilometers.
	 */
	  public static double distanceKm(Location location1, Location location2) {
		  // Haversine formula on a sphere of radius 6371 km: a is the squared half-chord and c the
		  // central angle in radians.
		  double deltaLat = Math.toRadians(location2.getLatitude() - location1.getLatitude());
		  double deltaLon = Math.toRadians(location2.getLongitude() - location1.getLongitude());
	      double a = Math.sin(deltaLat / 2.0) * Math.sin(deltaLat / 2.0) + Math.sin(deltaLon / 2.0)
               * Math.sin(deltaLon / 2.0) * Math.cos(Math.toRadians(location1.getLatitude())) * Math.cos(Math.toRadians(location2.getLatitude()));
	      double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
	      return 6371.0 * c;
	  }
	  
	public static boolean isNetworkAvailable(final Context context) {
	      ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	      NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
	      // True whenever getActiveNetworkInfo returns a network object.
	      return (networkInfo != null);
	}

	public static void showMessage(final Activity activity, final String message, final boolean openStoreOnOk) {
		// Dialogs must be built on the UI thread, so the work is posted there and this method
		// returns at once.
		activity.runOnUiThread(new ShowMessageRunnable(activity, openStoreOnOk, message));
	}
	
	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo packInfo = null;
		try {
			// The component is built only to obtain the context's package name; flags 0 requests
			// no extra package details.
			ComponentName comp = new ComponentName(context, context.getClass().getName());
			packInfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Mint.logException(e);
		}
	
		// Null when the package is not found.
		return packInfo;
	}
	
	public static String getAppVersionName(Context context) {
		PackageInfo packInfo = Utils.getPackageInfo(context);
		// Empty when package info is unavailable.
		return (packInfo != null) ? packInfo.versionName : "";
	}
	
	public static void openPlayStore(Activity activity, String packageName) {
		try {
			// The market scheme opens the store app. If starting it throws, for example because no
			// app handles it, the web store page opens instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (Exception e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
	
	public static boolean isUsTerritory(String countryCode) {
		// Exact, case-sensitive match against eight codes, so "us" is false and a null code
		// throws.
		return countryCode.equals("BS") || countryCode.equals("BZ") || countryCode.equals("KY") || countryCode.equals("PW")
				|| countryCode.equals("US") || countryCode.equals("PR") || countryCode.equals("GU") || countryCode.equals("VI");
	}
	
	public static float celsiusToFahrenheit(float celsius) {
		// For example, 100 gives 212.
		return 9f / 5f * celsius + 32f;
	}
	
	public static float fahrenheitToCelsius(float fahrenheit) {
		// For example, 212 gives 100; 1.8 equals 9/5.
		return (fahrenheit - 32f) / 1.8f;
	}
}
