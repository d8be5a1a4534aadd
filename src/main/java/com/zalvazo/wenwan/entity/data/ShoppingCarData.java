/*
 * Wraps a list of ShoppingCarItem entries as the data payload of a BaseData-derived response; data
 * stays null until set.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ShoppingCarItem;

import java.util.List;

public class ShoppingCarData extends BaseData{
	
	private List<ShoppingCarItem> data;

	public List<ShoppingCarItem> getData() {
		return data;
	}

	public void setData(List<ShoppingCarItem> data) {
		this.data = data;
	}

}
