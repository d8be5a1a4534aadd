/*
 * Bundles everything a seller submits when adding a product: the base message, the image list, the
 * static property values and the SKU items, each held by reference as passed in. The two
 * constructors differ only in whether the image list is filled. The caller builds an instance and
 * reads it back through the getters.
 */
package com.zalvazo.wenwan.entity.seller;

import java.util.List;

/** 添加商品所有数据 */
public class ProductDataAdd {

	/** 基本信息 */
	private ProductBaseMessage baseMessage;

	/** 图片 */
	private List<String> productImage;

	/** 规则属性 */
	private List<ProductPropertyBaseValue> baseValue;

	/** 库存属性 */
	private List<ProductPropertySkuItem> sku;

	/**
	 * Leaves productImage null, so callers that need images must call setProductImage afterwards
	 * or use the four-argument constructor.
	 */
	public ProductDataAdd(ProductBaseMessage baseMessage,
			List<ProductPropertyBaseValue> baseValue, List<ProductPropertySkuItem> sku) {
		this.baseMessage = baseMessage;
		this.baseValue = baseValue;
		this.sku = sku;
	}
	
	
	public ProductDataAdd(ProductBaseMessage baseMessage, List<String> productImage,
			List<ProductPropertyBaseValue> baseValue, List<ProductPropertySkuItem> sku) {
		this.baseMessage = baseMessage;
		this.productImage = productImage;
		this.baseValue = baseValue;
		this.sku = sku;
	}

	public ProductBaseMessage getBaseMessage() {
		return baseMessage;
	}

	public void setBaseMessage(ProductBaseMessage baseMessage) {
		this.baseMessage = baseMessage;
	}

	public List<String> getProductImage() {
		return productImage;
	}

	public void setProductImage(List<String> productImage) {
		this.productImage = productImage;
	}

	public List<ProductPropertyBaseValue> getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(List<ProductPropertyBaseValue> baseValue) {
		this.baseValue = baseValue;
	}

	public List<ProductPropertySkuItem> getSku() {
		return sku;
	}

	public void setSku(List<ProductPropertySkuItem> sku) {
		this.sku = sku;
	}

}
