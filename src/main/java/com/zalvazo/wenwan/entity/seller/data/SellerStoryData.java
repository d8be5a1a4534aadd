/*
 * Extends BaseData with the seller's story rows as a list of SellerStoryItem, stored by reference
 * and null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.SellerStoryItem;

import java.util.List;

/** 卖家中心故事列表的网络数据 */
public class SellerStoryData extends BaseData {

	private List<SellerStoryItem> data;

	public List<SellerStoryItem> getData() {
		return data;
	}

	public void setData(List<SellerStoryItem> data) {
		this.data = data;
	}

}
