/*
 * Read-only line of an order: product ID, name and image, chosen sku name, unit price and
 * quantity.
 */
package com.zalvazo.wenwan.entity;

public class OrderDetailProduct {
	private String productId;
	private String productName;
	private String productImage;
	private String skuName;
	/**
	 * A boxed Double that can be null; multiplying it by number unboxes it and then throws
	 * NullPointerException.
	 */
	private Double productPrice;
	private int number;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getSkuName() {
		return skuName;
	}

	public Double getProductPrice() {
		return productPrice;
	}

	public int getNumber() {
		return number;
	}
}
