/*
 * Request body with two constructors that fill different sets of fields; the fields a constructor
 * skips keep their defaults.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class CouponsQuery {
	private String userId = "";
	private String shopId = "";
	private String totalPrice = "";
	private String city = "";
	private int type;
	private int tag;
	private String couponsId = "";
	private int couponType;

	/**
	 * Leaves city as an empty string and couponType as 0.
	 */
	public CouponsQuery(String userId, String shopId, String totalPrice, int type, int tag, String couponsId) {
		this.userId = userId;
		this.shopId = shopId;
		this.totalPrice = totalPrice;
		this.type = type;
		this.tag = tag;
		this.couponsId = couponsId;
	}

	/**
	 * Leaves shopId and totalPrice as empty strings.
	 */
	public CouponsQuery(String city, String userId, int type, int tag, String couponsId, int couponType) {
		this.city = city;
		this.userId = userId;
		this.type = type;
		this.tag = tag;
		this.couponsId = couponsId;
		this.couponType = couponType;
	}
}
