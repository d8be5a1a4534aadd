/*
 * Wraps a single shared AMap LocationManagerProxy behind a lazily created instance so that callers
 * can request location fixes and weather updates. getInstance must be called before any other
 * method, because it sets the static proxy they all use. release destroys that proxy and clears
 * the instance, so the next getInstance builds fresh ones.
 */
package com.zalvazo.wenwan.service.location;

import android.content.Context;

import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

public class LocationRequester {

    private static LocationRequester instance;
    private static LocationManagerProxy proxy;

    public static LocationRequester getInstance(Context context) {
        // The context is used only on the first call after creation or release, and later calls
        // ignore it.
        if (instance == null) {
            instance = new LocationRequester();
            proxy = LocationManagerProxy.getInstance(context);
        }
        return instance;
    }

    public void setGpsEnabled(boolean enabled) {
        proxy.setGpsEnable(enabled);
    }

    public void requestLocation(AMapLocationListener listener) {
        proxy.requestLocationData("lbs", -1, 10, listener);
    }

    public void requestLocationWithMinTime(long minTime,float minDistance, AMapLocationListener listener) {
        proxy.requestLocationData("lbs", minTime, minDistance, listener);
    }

    public void requestLocationByProvider(String providerName,long minTime, float minDistance, AMapLocationListener listener) {
        proxy.requestLocationData(providerName, minTime, minDistance, listener);
    }

    public void requestWeatherUpdates(int interval,AMapLocalWeatherListener listener) {
        proxy.requestWeatherUpdates(interval, listener);
    }

    public void release() {
        instance = null;
        proxy.destroy();
    }

}
