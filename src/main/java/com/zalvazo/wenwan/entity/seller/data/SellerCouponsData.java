/*
 * Extends BaseData with a list of SellerCouponsItem coupon records; the getter returns the stored
 * list itself, which is null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.SellerCouponsItem;

import java.util.List;

/** 红包列表 */
public class SellerCouponsData extends BaseData {

	private List<SellerCouponsItem> data;

	public List<SellerCouponsItem> getData() {
		return data;
	}

	public void setData(List<SellerCouponsItem> data) {
		this.data = data;
	}
}
