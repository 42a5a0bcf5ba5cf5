/*
 * Keeps one process-wide wrapper over LocationManager's GPS provider and a US-locale Geocoder.
 * getInstance builds it once and release drops it so the next getInstance builds anew; in
 * simulated mode location counts as enabled without asking the provider. lookupAddress and
 * isNorthAmerica reverse-geocode the provider's last known fix afresh on each call.
 */
package com.norderia.iOnRoad.core.models.proxies;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * The GPS provider and the address of the last fix, over Android's LocationManager and Geocoder.
 */
public class LocationProxy {
	private static LocationProxy instance;
	private final LocationManager locationManager;
	private final Geocoder geocoder;
	private final boolean simulated;

	private LocationProxy(Context context, boolean simulated) {
		// Locale.US sets the language of returned address text; the country codes isNorthAmerica
		// compares are ISO codes in any locale.
		this.geocoder = new Geocoder(context, Locale.US);
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.simulated = simulated;
	}

	/**
	 * The arguments count only when the instance is made; release() drops it.
	 */
	public static synchronized LocationProxy getInstance(Context context, boolean simulated) {
		if (instance == null) {
			instance = new LocationProxy(context, simulated);
		}
		return instance;
	}

	public static synchronized void release() {
		// Holders of the old instance keep using it, and listeners registered through it stay
		// registered.
		instance = null;
	}

	public boolean isLocationEnabled() {
		return simulated || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Fixes reach the listener on the main thread.
	 */
	public void requestUpdates(LocationListener listener, long intervalMs) {
		// A minimum distance of 0 delivers fixes at the interval however little the device moves;
		// without location permission the call throws SecurityException.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMs, 0, listener, Looper.getMainLooper());
	}

	public void removeListener(LocationListener listener) {
		// Needs the same listener object that was passed to requestUpdates.
		locationManager.removeUpdates(listener);
	}

	public Location getLastKnownLocation() {
		return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	/**
	 * The address of the last fix, or null when there is no fix or no address for it.
	 */
	public Address lookupAddress() {
		Location location = getLastKnownLocation();
		// Geocoder.isPresent is false when the platform has no geocoding backend, and
		// getFromLocation would then throw.
		if (location == null || !Geocoder.isPresent()) {
			return null;
		}
		try {
			// Asks for at most one address; the lookup can block on the network, which matters for
			// callers on the main thread.
			List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * True in the US and Canada, whose speed signs are square.
	 */
	public boolean isNorthAmerica() {
		Address address = lookupAddress();
		// No address means false, so without a fix or a geocoder the result is never North
		// America.
		return address != null && ("US".equals(address.getCountryCode()) || "CA".equals(address.getCountryCode()));
	}
}
