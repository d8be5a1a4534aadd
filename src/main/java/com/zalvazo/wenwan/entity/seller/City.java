/*
 * Read-only city entry exposing an int id and a name through getters only.
 */
package com.zalvazo.wenwan.entity.seller;

public class City {
	private int cityId;
	private String cityName;

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}
}
