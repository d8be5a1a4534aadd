/*
 * Gathers everything needed to submit one order to one shop: buyer and shop ids, delivery contact,
 * the OrderProduct lines, coupon details, a payment choice and an exchange flag. The
 * seven-argument constructor fills the buyer, shop, contact, goods and exchange fields. Price,
 * coupon, payment and remark fields keep their defaults until their setters are called.
 */
package com.zalvazo.wenwan.entity.query.goods;

import java.util.List;

public class OrderSubmit {
	private String userId = "";
	private String shopId = "";
	/**
	 * The total price is kept as a string, so no arithmetic or format check happens in this class.
	 */
	private String totalPrice = "";
	private String couponsCode = "";
	/**
	 * isUseCoupons starts at 0 and couponsMoney at 0.0, while couponsId has no initializer.
	 * Besides goods, couponsId is the only field that starts null.
	 */
	private int isUseCoupons = 0;
	private Double couponsMoney = 0.0;
	private String couponsId;
	/**
	 * orderPayment defaults to 1 in both constructors. isExchange defaults to 0 but is always
	 * overwritten by the seven-argument constructor.
	 */
	private int orderPayment = 1;
	private String remark = "";
	private String orderAddress = "";
	private String orderName = "";
	private String orderTel = "";
	private int isExchange = 0;
	private List<OrderProduct> goods;

	/**
	 * The no-argument constructor leaves goods and couponsId null and every other field at its
	 * declared default.
	 */
	public OrderSubmit() {
	}

	public OrderSubmit(String userId, String shopId, String orderAddress,
			String orderName, String orderTel, List<OrderProduct> goods,int isExchange) {
		this.userId = userId;
		this.shopId = shopId;
		this.orderAddress = orderAddress;
		this.orderName = orderName;
		this.orderTel = orderTel;
		this.goods = goods;
		this.isExchange = isExchange;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getCouponsCode() {
		return couponsCode;
	}

	public void setCouponsCode(String couponsCode) {
		this.couponsCode = couponsCode;
	}

	public int getIsUseCoupons() {
		return isUseCoupons;
	}

	public void setIsUseCoupons(int isUseCoupons) {
		this.isUseCoupons = isUseCoupons;
	}

	/**
	 * couponsMoney is a boxed Double, so setCouponsMoney can store null, and unboxing that value
	 * would throw.
	 */
	public Double getCouponsMoney() {
		return couponsMoney;
	}

	public void setCouponsMoney(Double couponsMoney) {
		this.couponsMoney = couponsMoney;
	}

	public String getCouponsId() {
		return couponsId;
	}

	public void setCouponsId(String couponsId) {
		this.couponsId = couponsId;
	}

	public int getOrderPayment() {
		return orderPayment;
	}

	public void setOrderPayment(int orderPayment) {
		this.orderPayment = orderPayment;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(String orderAddress) {
		this.orderAddress = orderAddress;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderTel() {
		return orderTel;
	}

	public void setOrderTel(String orderTel) {
		this.orderTel = orderTel;
	}

	public List<OrderProduct> getGoods() {
		return goods;
	}

	public void setGoods(List<OrderProduct> goods) {
		this.goods = goods;
	}
 
	public int getIsExchange() {
		return isExchange;
	}

	public void setIsExchange(int isExchange) {
		this.isExchange = isExchange;
	}
}
