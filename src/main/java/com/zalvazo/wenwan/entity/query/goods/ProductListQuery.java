/*
 * Product list filter built through setters: id, keyword, category, shop, ranking, promotion and
 * recommend flags, city, longitude, latitude and tag. String fields that are never set stay empty
 * strings, and tag stays 0.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ProductListQuery {
	private String id = "";
	private String kw = "";
	private String categoryId = "";
	private String shopId = "";
	private String ranking = "";
	private String isPromotion = "";
	private String isRecommend = "";
	private String city = "";
	private String lng = "";
	private String lat = "";
	private int tag;

	public void setId(String id) {
		this.id = id;
	}

	public void setKw(String kw) {
		this.kw = kw;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * shopId is the only field with a getter, so it is the only value callers can read back.
	 */
	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public void setIsPromotion(String isPromotion) {
		this.isPromotion = isPromotion;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
