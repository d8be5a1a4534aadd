/*
 * Request body of userId, tag and shopId, all fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ShoppingCarListQuery {
	private String userId = "";
	private int tag;
	private String shopId = "";

	public ShoppingCarListQuery(String userId, int tag, String shopId) {
		this.userId = userId;
		this.tag = tag;
		this.shopId = shopId;
	}
}
