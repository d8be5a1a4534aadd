/*
 * One product line for an order request; skuId is an int here, and ratePrice is a boxed Double
 * stored as given, null included.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class OrderProduct {
	private String productId;
	private int skuId;
	private int count;
	private Double ratePrice;

	public OrderProduct(String productId, int skuId, int count, Double ratePrice) {
		this.productId = productId;
		this.skuId = skuId;
		this.count = count;
		this.ratePrice = ratePrice;
	}
}
