/*
 * Keeps one process-wide record of the latest location fix. updateLocation copies the coordinates,
 * as strings, and the province and city out of an AMapLocation, and setters let callers overwrite
 * any field afterwards. The ready flag is changed only through setReady, so callers must set it
 * themselves after an update.
 */
package com.zalvazo.wenwan.service.location;

import com.amap.api.location.AMapLocation;

/**
 * 存放已定位获取到的位置信息，包括经纬度及城市名。
 */
public class LocationInfo {

    private static LocationInfo instance;

    /**
     * Lazy creation runs under the class lock, so concurrent first calls share one instance; the
     * getters and setters are not synchronized.
     */
    public static synchronized LocationInfo getInstance() {
        if (instance == null) {
            instance = new LocationInfo();
        }
        return instance;
    }

    private AMapLocation location;

    // 经度
    private String longitude;
    // 纬度
    private String latitude;
    // 是否准备完毕
    private boolean ready;
    // 省
    private String province;
    // 市
    private String city = "";


    public AMapLocation getLocation() {
        return location;
    }

    /**
     * 更新位置信息
     */
    public void updateLocation(AMapLocation location) {
        this.location = location;
        // String concatenation converts the double, for example 116.4 becomes "116.4". A null
        // argument throws here, after the location field has already been set to null.
        longitude = location.getLongitude()+"";
        latitude = location.getLatitude()+"";
        // Both values are copied as the fix reports them. City starts as an empty string, but
        // province starts as null.
        province = location.getProvince();
        city = location.getCity();
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
