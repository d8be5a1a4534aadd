/*
 * Wraps a list of ShopPayType entries as the data payload of a BaseData-derived response; data
 * stays null until set.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ShopPayType;

import java.util.List;

public class ShopPayTypeData extends BaseData {
	
	private List<ShopPayType> data;

	public List<ShopPayType> getData() {
		return data;
	}

	public void setData(List<ShopPayType> data) {
		this.data = data;
	}
}
