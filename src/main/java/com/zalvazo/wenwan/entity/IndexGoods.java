/*
 * Read-only product tile with ID, name, image and price.
 */
package com.zalvazo.wenwan.entity;

public class IndexGoods {
	private String productId;
	private String productName;
	private String productImage;
	/**
	 * A boxed Double, so it can be null; unboxing it into a double then throws
	 * NullPointerException.
	 */
	private Double ratePrice;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImage() {
		return productImage;
	}

	public Double getRatePrice() {
		return ratePrice;
	}
}
