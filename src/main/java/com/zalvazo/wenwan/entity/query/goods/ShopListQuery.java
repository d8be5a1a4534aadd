/*
 * Shop list filter set through setters for id, city, longitude, latitude and tag; any String that
 * is never set stays empty, and tag stays 0.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ShopListQuery {
	private String id = "";
	private String city = "";
	private String lng = "";
	private String lat = "";
	private int tag;

	public void setId(String id) {
		this.id = id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
