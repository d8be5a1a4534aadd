/*
 * Request body carrying one shopId.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ShopDetailQuery {
	private String shopId = "";

	public ShopDetailQuery(String shopId) {
		this.shopId = shopId;
	}
}
