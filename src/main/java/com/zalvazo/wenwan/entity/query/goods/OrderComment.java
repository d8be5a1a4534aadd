/*
 * Request body of product ID, user ID, order number, int type and content text; the fields have no
 * defaults, so a null argument stays null.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class OrderComment {
	private String productId;
	private String userId;
	private String orderNo;
	private int type;
	private String content;

	public OrderComment(String productId, String userId, String orderNo, int type, String content) {
		this.productId = productId;
		this.userId = userId;
		this.orderNo = orderNo;
		this.type = type;
		this.content = content;
	}
}
