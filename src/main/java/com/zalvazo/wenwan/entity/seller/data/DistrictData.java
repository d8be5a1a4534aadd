/*
 * Response extending BaseData whose data field carries a list of District entries.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.District;

import java.util.List;

public class DistrictData extends BaseData {
	private List<District> data;

	public List<District> getData() {
		return data;
	}
}
