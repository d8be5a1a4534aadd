// Stand-in for the AMap location SDK (not served by any registry): a position with its city and province.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private String city;
	private String province;

	AMapLocation(Location location) {
		super(location);
	}

	public String getCity() {
		return city;
	}

	void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	void setProvince(String province) {
		this.province = province;
	}
}
