/*
 * Request body carrying one orderNo.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class OrderDetailQuery {
	private String orderNo = "";

	public OrderDetailQuery(String orderNo) {
		this.orderNo = orderNo;
	}
}
