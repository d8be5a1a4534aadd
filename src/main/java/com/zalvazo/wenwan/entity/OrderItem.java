/*
 * Read-only summary of one order in a list: the order number, the shop's ID, name and logo, the
 * price, state and payment codes, a count, and the order's products.
 */
package com.zalvazo.wenwan.entity;

import java.util.List;

public class OrderItem {
	private String orderNo;
	private String shopId;
	private String shopName;
	private String shopLogo;
	private String realPrice;
	private int orderState;
	private int orderPayment;
	private int count;
	/**
	 * getProList returns this same list, not a copy, so changes made through it show up in this
	 * object.
	 */
	private List<OrderDetailProduct> proList;

	public String getOrderNo() {
		return orderNo;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getRealPrice() {
		return realPrice;
	}

	public int getOrderState() {
		return orderState;
	}

	public int getOrderPayment() {
		return orderPayment;
	}

	public int getCount() {
		return count;
	}

	public List<OrderDetailProduct> getProList() {
		return proList;
	}
}
