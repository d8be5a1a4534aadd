/*
 * Describes a product's basic data entirely as strings: category, names, unit, prices, stock
 * number and optional details. The two constructors differ only in whether price, ratePrice and
 * number are given. Place address, weight, rank and dimension are the only fields with setters and
 * are filled after construction. Neither constructor assigns categoryName, so it starts as null.
 */
package com.zalvazo.wenwan.entity.seller;

public class ProductBaseMessage {
	private String categoryId;
	private String categoryName;
	private String productName;
	private String productSubName;
	private String unitName;
	/**
	 * Prices and number stay strings, so this class does no parsing and no range check; a value
	 * like "12.50" is stored exactly as passed.
	 */
	private String price;
	private String ratePrice;
	private String number;
	private String placeAddress;
	private String weight;
	private String rank;
	private String dimension;

	/**
	 * Short form: sets category id, both names and unit, and leaves price, ratePrice and number
	 * null.
	 */
	public ProductBaseMessage(String categoryId, String productName, String productSubName, String unitName) {
		this.categoryId = categoryId;
		this.productName = productName;
		this.productSubName = productSubName;
		this.unitName = unitName;
	}

	/**
	 * Full form: the same four fields plus price, ratePrice and number; categoryName still stays
	 * null.
	 */
	public ProductBaseMessage(String categoryId, String productName, String productSubName, String unitName, String price, String ratePrice, String number) {
		this.categoryId = categoryId;
		this.productName = productName;
		this.productSubName = productSubName;
		this.unitName = unitName;
		this.price = price;
		this.ratePrice = ratePrice;
		this.number = number;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductSubName() {
		return productSubName;
	}

	public String getUnitName() {
		return unitName;
	}

	public String getPrice() {
		return price;
	}

	public String getRatePrice() {
		return ratePrice;
	}

	public String getNumber() {
		return number;
	}

	public String getPlaceAddress() {
		return placeAddress;
	}

	public void setPlaceAddress(String placeAddress) {
		this.placeAddress = placeAddress;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}
}
