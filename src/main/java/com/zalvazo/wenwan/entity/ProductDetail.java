/*
 * Holds the full record for one product: names, category, prices, shop, stock, counters and a list
 * of images, with plain getters and setters and no logic of its own. Prices are boxed Doubles that
 * stay null until set, while stock and cart count are ints that default to zero. Most other
 * values, including scores, dates and click counts, stay as raw strings.
 */
package com.zalvazo.wenwan.entity;

import java.util.List;

public class ProductDetail {

	private String productId;
	private String productSubName;
	private String productName;
	private String unitName;
	private String categoryName;
	/**
	 * Boxed, so a missing price stays null, and unboxing it into a double throws.
	 */
	private Double price;
	private Double ratePrice;
	/**
	 * The field name starts upper case, but the accessors are still getSalesQuality and
	 * setSalesQuality, and the setter assigns it without this because the parameter name differs.
	 */
	private String SalesQuality;
	private String grade;
	/**
	 * Held as text; no parsing or numeric check happens here.
	 */
	private String postage;
	private String userScore;
	/**
	 * Date kept as a raw string; no format is checked.
	 */
	private String pubDate;
	/**
	 * A single path string, kept apart from the productImage list below; nothing here keeps the
	 * two in step.
	 */
	private String imagePath;
	private String productDesc;
	private String shopId;
	private String shopName;
	private String shopLogo;
	private String productCode;
	private String manageId;//平台管理员ID
	
	/**
	 * An int, so an unset value reads as 0 and cannot be told apart from empty stock.
	 */
	private int productQuantity;//产品数量库存
	
	
	private int cartCounts;
	
	private String showClicks;
	
	
	/**
	 * Stays null until setProductImage is called; the getter hands back the stored list itself, so
	 * changes made through it affect this object.
	 */
	private List<ProductImage> productImage;
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public List<ProductImage> getProductImage() {
		return productImage;
	}
	public void setProductImage(List<ProductImage> productImage) {
		this.productImage = productImage;
	}
	
	public String getPubDate() {
		return pubDate;
	}
	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}
	public String getSalesQuality() {
		return SalesQuality;
	}
	public void setSalesQuality(String salesQuality) {
		SalesQuality = salesQuality;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getPostage() {
		return postage;
	}
	public void setPostage(String postage) {
		this.postage = postage;
	}
	
	public String getProductDesc() {
		return productDesc;
	}
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	
	public String getProductSubName() {
		return productSubName;
	}
	public void setProductSubName(String productSubName) {
		this.productSubName = productSubName;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {		
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	
	public int getProductQuantity() {
		return productQuantity;
	}
	public void setProductQuantity(int productQuantity) {
		this.productQuantity = productQuantity;
	}
	
	
	public String getShowClicks() {
		return showClicks;
	}
	public void setShowClicks(String showClicks) {
		this.showClicks = showClicks;
	}
	
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getShopLogo() {
		return shopLogo;
	}
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	public Double getRatePrice() {
		return ratePrice;
	}
	public void setRatePrice(Double ratePrice) {
		this.ratePrice = ratePrice;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getUserScore() {
		return userScore;
	}
	public void setUserScore(String userScore) {
		this.userScore = userScore;
	}

	public int getCartCounts() {
		return cartCounts;
	}
	public void setCartCounts(int cartCounts) {
		this.cartCounts = cartCounts;
	}
	public String getManageId() {
		return manageId;
	}
	public void setManageId(String manageId) {
		this.manageId = manageId;
	}
	
}
