/*
 * Response wrapper that holds the order under order and its product lines under goods, instead of
 * a single data field.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.OrderDetail;
import com.zalvazo.wenwan.entity.OrderDetailProduct;

import java.util.List;

public class OrderDetailData extends BaseData {
	private OrderDetail order;
	private List<OrderDetailProduct> goods;

	public OrderDetail getOrder() {
		return order;
	}

	public List<OrderDetailProduct> getGoods() {
		return goods;
	}
}
