/*
 * Holds one coupon record: id, face value, title, description, validity window, totals and counts,
 * the issuing shop's id, name and logo, and a usage state code. Times and most counts are kept as
 * strings, and the face value as a nullable Double. isUse turns the usage code into a boolean.
 */
package com.zalvazo.wenwan.entity.seller;

/** 红包数据 */
public class SellerCouponsItem {

	/** 红包id */
	private String couponsId;

	/** 价值 */
	private Double denomination;

	/** 标题 */
	private String couponsTitle;

	/** 红包描述 */
	private String couponsDesc;

	/** 开始时间 */
	private String startTime;

	/** 结束时间 */
	private String endTime;

	/** 领取总数量 */
	private String setTotal;

	/** 店铺logo */
	private String shopLogo;

	/** 店铺名称 */
	private String shopName;

	/** 店铺id */
	private String shopId;

	private String quality;

	/** 数量 */
	private String count;

	/** 是否使用了 0没 1使用了 3 已过期 */
	private String isUse;

	/** 获取数量 */
	private int getQuantity;

	/**
	 * Empty constructor for building the object field by field through the setters.
	 */
	public SellerCouponsItem() {

	}
	
	/**
	 * Fills only the title, description, value, time window and total; couponsId, shop data,
	 * counts and isUse stay null, and getQuantity stays 0.
	 */
	public SellerCouponsItem(Double denomination, String couponsTitle,
			String couponsDesc, String startTime, String endTime,
			String setTotal) {
		super();
		this.denomination = denomination;
		this.couponsTitle = couponsTitle;
		this.couponsDesc = couponsDesc;
		this.startTime = startTime;
		this.endTime = endTime;
		this.setTotal = setTotal;
	}

	public String getCouponsId() {
		return couponsId;
	}

	public void setCouponsId(String couponsId) {
		this.couponsId = couponsId;
	}

	public Double getDenomination() {
		return denomination;
	}

	public void setDenomination(Double denomination) {
		this.denomination = denomination;
	}

	public String getCouponsTitle() {
		return couponsTitle;
	}

	public void setCouponsTitle(String couponsTitle) {
		this.couponsTitle = couponsTitle;
	}

	public String getCouponsDesc() {
		return couponsDesc;
	}

	public void setCouponsDesc(String couponsDesc) {
		this.couponsDesc = couponsDesc;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getSetTotal() {
		return setTotal;
	}

	public void setSetTotal(String setTotal) {
		this.setTotal = setTotal;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getIsUse() {
		return isUse;
	}

	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}

	/**
	 * getQuantity is an int, so an absent value reads as 0 rather than null, unlike the String
	 * counts.
	 */
	public int getGetQuantity() {
		return getQuantity;
	}

	public void setGetQuantity(int getQuantity) {
		this.getQuantity = getQuantity;
	}

	/** 是否未使用（isUse为0时返回true） */
	public boolean isUse() {
		// True only for the string "0"; "1", "3", any other code and null all give false. This
		// boolean method and getIsUse read the same field, one as a flag and one as the raw code.
		return "0".equals(isUse);
	}

}
