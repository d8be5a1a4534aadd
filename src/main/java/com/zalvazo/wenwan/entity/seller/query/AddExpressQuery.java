/*
 * Request tying an order number to an express number and an express type id, all three set once in
 * the constructor.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class AddExpressQuery {
	private String orderNo = "";
	private String expressNo = "";
	private String expressTypeId = "";

	public AddExpressQuery(String orderNo, String expressNo, String expressTypeId) {
		this.orderNo = orderNo;
		this.expressNo = expressNo;
		this.expressTypeId = expressTypeId;
	}
}
