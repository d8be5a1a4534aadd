/*
 * Request object holding a product's recommended, promotion and on-sale flags, keyed by product
 * ID. The only constructor assigns all four fields, so the initial values of 0, 0 and 1 are always
 * overwritten on creation.
 */
package com.zalvazo.wenwan.entity.seller.query;

/**
 * 
 * 实体状态改变时的服务器请求
 */
public class ProductModifiedStateQuery {

	/**
     * 商品ID
     */
	private String productId = "";
	/**
     * 是否推荐
     */
	private int isRecommend = 0; 
	/**
     * 是否促销
     */
	private int isPromotion = 0;  
	/**
     * 是否在售
     */
	private int isState = 1;
	public ProductModifiedStateQuery
	(String productId, int isRecommend, int isPromotion, int isState)
	{
		this.productId = productId;
		this.isRecommend = isRecommend;
		this.isPromotion = isPromotion;
		this.isState = isState;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public int getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}
	public int getIsPromotion() {
		return isPromotion;
	}
	public void setIsPromotion(int isPromotion) {
		this.isPromotion = isPromotion;
	}
	public int getIsState() {
		return isState;
	}
	/**
	 * The flags are plain ints, and nothing here limits them to 0 or 1.
	 */
	public void setIsState(int isState) {
		this.isState = isState;
	}

	
}
