/*
 * Keeps one shared product list query that screens update between searches. getQuery fills in the
 * current city and coordinates when no shop id is set. When a shop id is set, it sets the city to
 * an empty string instead.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.query.goods.ProductListQuery;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 用于记录商品列表查询参数
 *
 */
public class CategoryFilter {
	private static CategoryFilter instance;

	private static ProductListQuery query;

	public static CategoryFilter getInstance() {
		if (instance == null) {
			instance = new CategoryFilter();
			query = new ProductListQuery();
		}
		return instance;
	}

	public ProductListQuery getQuery() {
		if (StringUtils.isEmpty(query.getShopId())) {
			fillLocation();
		} else {
			query.setCity("");
		}
		return query;
	}

	/**
	 * Stops at an empty city without touching the coordinates. An empty longitude or latitude
	 * leaves the value already on the query in place.
	 */
	public void fillLocation() {
		String city = LocationInfo.getInstance().getCity();
		if (!StringUtils.isEmpty(city)) {
			query.setCity(city);
		}else{
			return;
		}
		String lng = LocationInfo.getInstance().getLongitude();
		if (!StringUtils.isEmpty(lng)) {
			query.setLng(lng);
		}
		String lat = LocationInfo.getInstance().getLatitude();
		if (!StringUtils.isEmpty(lat)) {
			query.setLat(lat);
		}
	}

	// 重置
	public void reset() {
		// Discards every field, including location. The next getQuery refills the location if no
		// shop id is set.
		query = new ProductListQuery();
	}

	/**
	 * Blanks the category id and id and keeps the other filters.
	 */
	public void clearIds() {
		query.setCategoryId("");
		query.setId("");
	}
}
