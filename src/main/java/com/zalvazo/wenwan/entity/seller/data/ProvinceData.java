/*
 * Response extending BaseData whose data field carries a list of Province entries.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.Province;

import java.util.List;

public class ProvinceData extends BaseData {
	private List<Province> data;

	public List<Province> getData() {
		return data;
	}
}
