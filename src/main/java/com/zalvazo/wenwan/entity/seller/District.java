/*
 * Read-only district entry exposing an int id and a name through getters only.
 */
package com.zalvazo.wenwan.entity.seller;

public class District {
	private int districtId;
	private String districtName;

	public int getDistrictId() {
		return districtId;
	}

	public String getDistrictName() {
		return districtName;
	}
}
