/*
 * One cart line: the product, its chosen sku, a summed unit price, the count in the cart and the
 * available quantity, plus a choosed flag that callers toggle. The constructor fills the name,
 * sku, price and quantity fields. productId and productImage are set later through their setters,
 * and cartId only from outside.
 */
package com.zalvazo.wenwan.entity;

public class ShoppingCarProduct {
	private String cartId;
	private String productId;
	private String productName;
	private String productImage;
	private String skuId;
	private String skuName;
	private Double ratePrice;
	private int count;
	private int productQuantity;
	private boolean choosed;
	private boolean normalSettlement;

	/**
	 * ratePrice is boxed but gets unboxed for the addition, so passing null throws
	 * NullPointerException here.
	 */
	public ShoppingCarProduct(String productName, String skuId, String skuName, Double ratePrice, double skuRatePrice, int count, int productQuantity) {
		this.productName = productName;
		this.skuId = skuId;
		this.skuName = skuName;
		// The stored price is the base price plus the sku price; for example, 10.0 and 2.5 give
		// 12.5.
		this.ratePrice = ratePrice + skuRatePrice;
		this.count = count;
		this.productQuantity = productQuantity;
	}

	public String getCartId() {
		return cartId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImage() {
		return productImage;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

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

	/**
	 * Accepts any int; it is not compared against productQuantity here.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public int getProductQuantity() {
		return productQuantity;
	}

	public boolean isChoosed() {
		return choosed;
	}

	public void setChoosed(boolean choosed) {
		this.choosed = choosed;
	}

	public boolean isNormalSettlement() {
		return normalSettlement;
	}
}
