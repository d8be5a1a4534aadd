/*
 * Request body of an orderNo and an int type, both fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class OrderChangeQuery {
	private String orderNo = "";
	private int type;

	public OrderChangeQuery(String orderNo, int type) {
		this.orderNo = orderNo;
		this.type = type;
	}
}
