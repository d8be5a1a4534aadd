/*
 * Holds one product summary and maps its recommend and promotion flags to a badge drawable through
 * getCurrentState. Unlike ProductDetail, price and stock are strings here, sales count is an int
 * and ratePrice is a boxed Double. A flag counts as set only when it equals "1".
 */
package com.zalvazo.wenwan.entity;

import com.zalvazo.wenwan.R;

public class ProductItem {

	private String productId;
	private String productName;
	private String productImage;
	private Double ratePrice;
	private String showClicks;
	private String createTime;
	private String distance;
	private String colId;
	
	/**
	 * Stock is a string here, so numeric checks need parsing first.
	 */
	private String productQuantity;
	
	private String userScore;
	private String price;
	private int salesQuality;
	
	private String isPromotion;
	private String isRecommend;
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductImage() {
		return productImage;
	}
	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}
	public Double getRatePrice() {
		return ratePrice;
	}
	public void setRatePrice(Double ratePrice) {
		this.ratePrice = ratePrice;
	}
	
	public String getShowClicks() {
		return showClicks;
	}
	public void setShowClicks(String showClicks) {
		this.showClicks = showClicks;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getColId() {
		return colId;
	}
	public void setColId(String colId) {
		this.colId = colId;
	}
	public String getProductQuantity() {
		return productQuantity;
	}
	public void setProductQuantity(String productQuantity) {
		this.productQuantity = productQuantity;
	}
	public String getUserScore() {
		return userScore;
	}
	public void setUserScore(String userScore) {
		this.userScore = userScore;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getSalesQuality() {
		return salesQuality;
	}
	public void setSalesQuality(int salesQuality) {
		this.salesQuality = salesQuality;
	}
	public String getIsPromotion() {
		return isPromotion;
	}
	public void setIsPromotion(String isPromotion) {
		this.isPromotion = isPromotion;
	}
	public String getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}
	
	/**
	 * Null-safe check that is true only when isPromotion is exactly "1".
	 */
	public boolean ispromotion(){
		return "1".equals(isPromotion);
	}
	
	/**
	 * Recommend wins over promotion, so isRecommend "1" gives product_tui_image even when
	 * isPromotion is also "1". isPromotion "1" alone gives product_cu_image, and anything else
	 * returns -1, which is not a valid resource id and must be treated as no badge.
	 */
	public int getCurrentState(){
		return "1".equals(isRecommend) ? R.drawable.product_tui_image :
			"1".equals(isPromotion) ? R.drawable.product_cu_image : -1;
		
	}
	
}
