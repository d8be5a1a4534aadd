/*
 * Response extending BaseData whose data field carries a list of City entries.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.City;

import java.util.List;

public class CityData extends BaseData {
	private List<City> data;

	public List<City> getData() {
		return data;
	}
}
