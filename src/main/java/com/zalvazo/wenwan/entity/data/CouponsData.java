/*
 * Wraps a list of CouponsItem entries as the data payload of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.CouponsItem;

import java.util.List;

public class CouponsData extends BaseData{
 
	private List<CouponsItem> data;

	public List<CouponsItem> getData() {
		return data;
	}

	public void setData(List<CouponsItem> data) {
		this.data = data;
	}
}
