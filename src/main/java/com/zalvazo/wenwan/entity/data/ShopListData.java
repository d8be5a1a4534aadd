/*
 * Response wrapper that adds a list of ShopItem entries under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ShopItem;

import java.util.List;

public class ShopListData extends BaseData {
	private List<ShopItem> data;

	public List<ShopItem> getData() {
		return data;
	}
}
