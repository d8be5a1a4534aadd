/*
 * Extends BaseData with a single ShopManagerItem as data rather than a list; it is null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.ShopManagerItem;

/** 卖家中心模块列表的网络数据 */
public class ShopManagerData extends BaseData {
	
	/** 模块信息 */
	private ShopManagerItem data;

	public ShopManagerItem getData() {
		return data;
	}

	public void setData(ShopManagerItem data) {
		this.data = data;
	}

}
