// Stand-in for the AMap location SDK (not served by any registry): position from Android's LocationManager,
// city and province from Geocoder, delivered on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class LocationManagerProxy implements LocationListener {

	private static LocationManagerProxy instance;

	private final LocationManager manager;
	private final Geocoder geocoder;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean gpsEnable;
	private AMapLocationListener listener;

	private LocationManagerProxy(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		geocoder = new Geocoder(context);
	}

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManagerProxy(context.getApplicationContext());
		}
		return instance;
	}

	/** the Geocoder used for city and province (a test sets its answers through its shadow) */
	public Geocoder getGeocoder() {
		return geocoder;
	}

	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	/** provider "lbs" = every enabled provider (gps only after setGpsEnable(true)); minTime < 0 = once */
	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		this.listener = listener;
		boolean lbs = "lbs".equals(provider);
		Location last = null;
		for (String name : lbs ? manager.getProviders(true) : Collections.singletonList(provider)) {
			if (lbs && !gpsEnable && LocationManager.GPS_PROVIDER.equals(name)) {
				continue;
			}
			Location location = manager.getLastKnownLocation(name);
			if (location != null && (last == null || location.getTime() > last.getTime())) {
				last = location;
			}
			if (minTime >= 0) {
				manager.requestLocationUpdates(name, minTime, minDistance, this);
			}
		}
		if (last != null) {
			onLocationChanged(last);
		}
	}

	/**
	 * This stub's body is empty, so the weather listener is never called, unlike the AMap SDK,
	 * which reports local weather to it.
	 */
	public void requestWeatherUpdates(int interval, AMapLocalWeatherListener listener) {
	}

	public void destroy() {
		manager.removeUpdates(this);
		listener = null;
		instance = null;
	}

	@Override
	public void onLocationChanged(final Location location) {
		new Thread() {
			@Override
			public void run() {
				final AMapLocation result = new AMapLocation(location);
				try {
					List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
					if (addresses != null && !addresses.isEmpty()) {
						result.setCity(addresses.get(0).getLocality());
						result.setProvince(addresses.get(0).getAdminArea());
					}
				} catch (IOException e) {
					// no geocoder service: position only
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onLocationChanged(result);
						}
					}
				});
			}
		}.start();
	}
}
