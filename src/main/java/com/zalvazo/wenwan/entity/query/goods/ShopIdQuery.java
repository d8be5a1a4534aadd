/*
 * Request body carrying one shopId.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ShopIdQuery {
	private String shopId = "";

	public ShopIdQuery(String shopId) {
		this.shopId = shopId;
	}
}
