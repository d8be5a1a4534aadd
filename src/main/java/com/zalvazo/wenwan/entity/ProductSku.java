/*
 * Read-only sku entry: ID, name, a boxed price that can be null, and an int count that defaults to
 * 0.
 */
package com.zalvazo.wenwan.entity;

public class ProductSku {
	private String skuId;
	private String skuName;
	private Double ratePrice;
	private int count;

	public String getSkuId() {
		return skuId;
	}

	public String getSkuName() {
		return skuName;
	}

	public Double getRatePrice() {
		return ratePrice;
	}

	public int getCount() {
		return count;
	}
}
