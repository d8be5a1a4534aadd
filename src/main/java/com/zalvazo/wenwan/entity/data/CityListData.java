/*
 * Response wrapper that adds a list of CityModel entries under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.CityModel;

import java.util.List;

public class CityListData extends BaseData {
	private List<CityModel> data;

	public List<CityModel> getData() {
		return data;
	}
}
