/*
 * Read-only view of one order: its number and date, the recipient's name, phone and address, a
 * remark, the price, state and payment codes, coupon use and amount, express type and number, and
 * the shop and its manageId.
 */
package com.zalvazo.wenwan.entity;

public class OrderDetail {
	private String orderNo;
	private String orderDate;
	private String orderName;
	private String orderTel;
	private String orderAddress;
	private String remark;
	/**
	 * realPrice is a String while couponsMoney is a Double, so a caller combining them has to
	 * parse the price first.
	 */
	private String realPrice;
	private int orderState;
	private int orderPayMent;
	/**
	 * Has no getter of its own; isUseCoupons turns this int into a boolean.
	 */
	private int isUseCoupons;
	private Double couponsMoney;
	private String expressTypeName;
	private String expressNo;
	private String shopId;
	private String shopName;
	private String shopLogo;
	private String telePhone;
	private String manageId;

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderTel() {
		return orderTel;
	}

	public String getOrderAddress() {
		return orderAddress;
	}

	public String getRemark() {
		return remark;
	}

	public String getRealPrice() {
		return realPrice;
	}

	public int getOrderState() {
		return orderState;
	}

	public int getOrderPayMent() {
		return orderPayMent;
	}

	public Double getCouponsMoney() {
		return couponsMoney;
	}

	public String getExpressTypeName() {
		return expressTypeName;
	}

	public String getExpressNo() {
		return expressNo;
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

	public String getTelePhone() {
		return telePhone;
	}

	public String getManageId() {
		return manageId;
	}

	/**
	 * True only when the stored code is exactly 1; 0, 2 or any other value gives false.
	 */
	public boolean isUseCoupons() {
		return 1 == isUseCoupons;
	}
}
