/*
 * Describes one row of the seller's product list: id, name, image, promotional price, sales and
 * stock figures, publish date and three integer status flags. Besides plain accessors,
 * getCurrentState maps the recommend and promotion flags to an Android drawable resource id, which
 * callers can show as a badge on the row.
 */
package com.zalvazo.wenwan.entity.seller;

import com.zalvazo.wenwan.R;

/** 卖家中心商品列表实体 */
public class ProductSellerItem {
	/** 商品id */
	private String productId;

	/** 商品名称 */
	private String productName;

	/** 商品图片 */
	private String productImage;

	/** 促销价 */
	private Double ratePrice;

	/** 数量 */
	private int salesQuality;

	/** 日期 */
	private String pubDate;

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

	public int getSalesQuality() {
		return salesQuality;
	}

	public void setSalesQuality(int salesQuality) {
		this.salesQuality = salesQuality;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	/** 库存数量 */
	private String productQuantity;

	/** 该商品状态（1在售中 2已售完） */
	private int isState;

	/** 该商品是否打折（1是 其他否） */
	private int isPromotion;

	/** 该商品是否推荐（1是 其他否） */
	private int isRecommend;

	public String getProductQuantity() {
		return productQuantity;
	}

	public void setProductQuantity(String productQuantity) {
		this.productQuantity = productQuantity;
	}

	public int getIsState() {
		return isState;
	}

	public void setIsState(int isState) {
		this.isState = isState;
	}

	public int getIsPromotion() {
		return isPromotion;
	}

	public void setIsPromotion(int isPromotion) {
		this.isPromotion = isPromotion;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}
	
	/** 获取当前状态对应的图标 无图标时为-1 有图标返回对应Drawable的id */ 
	public int getCurrentState() {
		// Recommend wins over promotion. With isRecommend=1, the recommend drawable is returned
		// whatever isPromotion holds. With isRecommend=0 and isPromotion=1, the promotion drawable
		// is returned. Any other pair, such as 0 and 0 or 2 and 3, returns -1, which callers must
		// check before using the value as a resource id.
		return 1 == isRecommend ? R.drawable.product_tui_image :
			1 == isPromotion ? R.drawable.product_cu_image : 
				-1;
	}

}
