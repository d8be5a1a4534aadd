/*
 * Keeps one shared shop list query and refreshes its location fields every time getQuery is
 * called. fillLocation sets the city, then the longitude and latitude, from LocationInfo. It stops
 * before the coordinates when the city is empty, and empty coordinates leave the earlier values.
 * reset starts a fresh query.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.query.goods.ShopListQuery;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.util.StringUtils;

public class ShopListQueryManager {

	private static ShopListQueryManager instance;
	private static ShopListQuery query;

	public static ShopListQueryManager getInstance() {
		if (instance == null) {
			instance = new ShopListQueryManager();
			query = new ShopListQuery();
		}
		return instance;
	}

	public ShopListQuery getQuery() {
		fillLocation();
		return query;
	}

	public void fillLocation() {
		String city = LocationInfo.getInstance().getCity();
		if (!StringUtils.isEmpty(city)) {
			query.setCity(city);
		} else {
			return;
		}
		// This variable holds the longitude here and is reused for the latitude below.
		String distance = LocationInfo.getInstance().getLongitude();
		if (!StringUtils.isEmpty(distance)) {
			query.setLng(distance);
		}
		distance = LocationInfo.getInstance().getLatitude();
		if (!StringUtils.isEmpty(distance)) {
			query.setLat(distance);
		}
	}

	public void reset() {
		query = new ShopListQuery();
	}

}
