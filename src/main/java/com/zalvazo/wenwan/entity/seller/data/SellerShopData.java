/*
 * Extends BaseData with one SellerShop profile as its data; it stays null until setData is called.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.SellerShop;

/** 卖家店铺信息数据 */
public class SellerShopData extends BaseData {
	
	/** 店铺信息 */
	private SellerShop data;

	public SellerShop getData() {
		return data;
	}

	public void setData(SellerShop data) {
		this.data = data;
	}

}
