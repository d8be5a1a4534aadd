/*
 * Carries a seller's shop profile: QR code, name, id, site name, grade, collection count, logo and
 * one integer figure. Every value except orderQuality is a string stored as supplied, and the
 * class only stores and returns these values.
 */
package com.zalvazo.wenwan.entity.seller;

/** 卖家的店铺信息 */
public class SellerShop {
	
	/** 二维码 */
	private String qRcode;

	/** 名称 */
	private String shopName;

	/** 店铺编号 */
	private String shopId;

	/** 网址 */
	private String shopSiteName;

	/** 评级 */
	private String grade;

	/** 收藏 */
	private String collections;

	/** logo */
	private String shopLogo;

	/** 收入 */
	private int orderQuality;
	
	/**
	 * The lowercase q in getqRcode and setqRcode follows the field name qRcode; renaming either
	 * changes the bean property name seen by any code that finds accessors by name.
	 */
	public String getqRcode() {
		return qRcode;
	}

	public void setqRcode(String qRcode) {
		this.qRcode = qRcode;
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

	public String getShopSiteName() {
		return shopSiteName;
	}

	public void setShopSiteName(String shopSiteName) {
		this.shopSiteName = shopSiteName;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getCollections() {
		return collections;
	}

	public void setCollections(String collections) {
		this.collections = collections;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	/**
	 * Stored as an int, so a missing value reads as 0.
	 */
	public int getOrderQuality() {
		return orderQuality;
	}

	public void setOrderQuality(int orderQuality) {
		this.orderQuality = orderQuality;
	}

}
