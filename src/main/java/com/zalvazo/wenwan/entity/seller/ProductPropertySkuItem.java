/*
 * Holds one SKU row of a product: its name, quantity, original and promotional price, and a string
 * of the property ids it combines. Every value, including quantity and prices, is kept as a
 * String, so any parsing or validation happens in the code that reads it.
 */
package com.zalvazo.wenwan.entity.seller;

/** 属性SKU项 */
public class ProductPropertySkuItem {

	/** sku项名 */
	private String skuName;

	/** 数量 */
	private String count;

	/** 原价 */
	private String price;

	/** 促销价 */
	private String ratePrice;

	/** 属性id 格式 id|id|id */
	private String propertiesStr;

	/**
	 * Sets only the name and the id string; count, price and ratePrice stay null until their
	 * setters are called.
	 */
	public ProductPropertySkuItem(String skuName, String propertiesStr) {
		this.skuName = skuName;
		this.propertiesStr = propertiesStr;
	}
	
	public ProductPropertySkuItem(String skuName, String count, String price,
			String ratePrice, String propertiesStr) {
		super();
		this.skuName = skuName;
		this.count = count;
		this.price = price;
		this.ratePrice = ratePrice;
		this.propertiesStr = propertiesStr;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRatePrice() {
		return ratePrice;
	}

	public void setRatePrice(String ratePrice) {
		this.ratePrice = ratePrice;
	}

	public String getPropertiesStr() {
		return propertiesStr;
	}

	public void setPropertiesStr(String propertiesStr) {
		this.propertiesStr = propertiesStr;
	}

}
