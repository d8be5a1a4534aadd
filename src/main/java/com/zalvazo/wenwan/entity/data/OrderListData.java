/*
 * Response wrapper that adds a list of OrderItem entries under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.OrderItem;

import java.util.List;

public class OrderListData extends BaseData {
	private List<OrderItem> data;

	public List<OrderItem> getData() {
		return data;
	}
}
