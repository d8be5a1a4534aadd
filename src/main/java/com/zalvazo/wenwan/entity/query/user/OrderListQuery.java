/*
 * Request body of userId, tag, orderNo and orderState; orderState is a String here, unlike the int
 * orderState on order results.
 */
package com.zalvazo.wenwan.entity.query.user;

public class OrderListQuery {
	private String userId = "";
	private int tag;
	private String orderNo = "";
	private String orderState = "";

	public OrderListQuery(String userId, int tag, String orderNo, String orderState) {
		this.userId = userId;
		this.tag = tag;
		this.orderNo = orderNo;
		this.orderState = orderState;
	}
}
