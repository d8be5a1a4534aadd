/*
 * Extends BaseData with the seller's product rows as a list of ProductSellerItem, returned by
 * reference and null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.ProductSellerItem;

import java.util.List;

/** 卖家中心商品列表的网络数据 */
public class ProductListSellerData extends BaseData {

	private List<ProductSellerItem> data;

	public List<ProductSellerItem> getData() {
		return data;
	}

	public void setData(List<ProductSellerItem> data) {
		this.data = data;
	}

}
