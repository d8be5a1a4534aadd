// Stand-in for the AMap location SDK (not served by any registry): weather listener (no weather source here).
package com.amap.api.location;

public interface AMapLocalWeatherListener {
}
