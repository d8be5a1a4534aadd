/*
 * Extends BaseData with a list of SellerOrderItem order rows; the list is stored and returned by
 * reference and is null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.SellerOrderItem;

import java.util.List;

/** 订单列表 */
public class SellerOrderData extends BaseData {

	private List<SellerOrderItem> data;

	public List<SellerOrderItem> getData() {
		return data;
	}

	public void setData(List<SellerOrderItem> data) {
		this.data = data;
	}

}
