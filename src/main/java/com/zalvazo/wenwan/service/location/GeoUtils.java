/*
 * Offers coordinate rounding and a great-circle distance in meters. The distance uses the
 * haversine formula on a sphere of EARTH_RADIUS meters.
 */
package com.zalvazo.wenwan.service.location;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GeoUtils {

    private static double EARTH_RADIUS = 6378137;

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /**
     * 格式化一个坐标（6位小数）
     */
    public static Double formatCoordinate(double coord) {
        // Locale.US keeps '.' as the decimal separator so that parseDouble accepts the text. For
        // example, 116.3974286 becomes "116.397429".
        DecimalFormat decimalFormat = new DecimalFormat("0.000000",
                new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(decimalFormat.format(coord));
    }

    private static double toRadians(double degrees) {
        return (degrees * Math.PI) / 180;
    }

    /**
     * 求两个位置间的距离， 单位为米
     * 
     * @param lat1
     *            第一个点的纬度
     * @param lng1
     *            第一个点的经度
     * @param lat2
     *            第二个点的纬度
     * @param lng2
     *            第二个点的经度
     */
    public static int getDistance(double lat1, double lng1, double lat2,
            double lng2) {

        // Worked example: from (0,0) to (0,1), lngDiff is 0.0174533 rad, value is about 7.6152e-5,
        // the central angle is 0.0174533 and the result is 111319 meters.
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double latDiff = radLat1 - radLat2;
        double lngDiff = toRadians(lng1) - toRadians(lng2);

        double value = Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(radLat1)
                * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2), 2);

        value = 2 * Math.asin(Math.sqrt(value)) * EARTH_RADIUS;
        value = Math.round(value * 10000) / 10000;

        return (int) value;
    }
}
