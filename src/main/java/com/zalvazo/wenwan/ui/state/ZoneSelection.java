/*
 * Holds one shared province, city, district and display text for a zone choice, all in static
 * fields. The first getInstance sets them to empty objects and an empty string. Each setter
 * replaces one field only, so a new province leaves the earlier city, district and text in place
 * until they are set too.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.seller.City;
import com.zalvazo.wenwan.entity.seller.District;
import com.zalvazo.wenwan.entity.seller.Province;

/**
 * 通用页面地区选择
 * 
 */
public class ZoneSelection {

	private static ZoneSelection instance;
	private static Province province;
	private static City city;
	private static District district;
	private static String zoneText;

	public static ZoneSelection getInstance() {
		if (instance == null) {
			instance = new ZoneSelection();
			province = new Province();
			city = new City();
			district = new District();
			zoneText = "";
		}
		return instance;
	}

	public Province getProvince() {
		return province;
	}

	public void setProvince(Province province) {
		// The instance-style assignment writes the static field, so every caller of getInstance
		// sees the change.
		this.province = province;
	}

	public City getCity() {
		return city;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public District getDistrict() {
		return district;
	}

	public void setDistrict(District district) {
		this.district = district;
	}

	public String getZoneText() {
		return zoneText;
	}

	public void setZoneText(String zoneText) {
		this.zoneText = zoneText;
	}

}
