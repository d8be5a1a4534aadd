/*
 * Request body of user, product, shop and sku IDs plus an int count, all fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ShoppingCarAdd {
	private String userId = "";
	private String productId = "";
	private String shopId = "";
	private String skuId = "";
	private int count;

	public ShoppingCarAdd(String userId, String productId, String shopId, String skuId, int count) {
		this.userId = userId;
		this.productId = productId;
		this.shopId = shopId;
		this.skuId = skuId;
		this.count = count;
	}
}
