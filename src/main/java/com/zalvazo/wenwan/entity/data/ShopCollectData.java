/*
 * Wraps a list of ShopCollect entries as the data payload of a BaseData-derived response; data
 * stays null until set.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ShopCollect;

import java.util.List;

public class ShopCollectData extends BaseData{

	private List<ShopCollect> data;

	public List<ShopCollect> getData() {
		return data;
	}

	public void setData(List<ShopCollect> data) {
		this.data = data;
	}
	
}
