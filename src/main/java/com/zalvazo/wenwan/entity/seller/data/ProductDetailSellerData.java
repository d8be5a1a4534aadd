/*
 * Holds the response used when editing a product: a success flag, a message, the base message, the
 * two lists of property definitions and the existing SKU items. Unlike the sibling response
 * classes it does not extend BaseData, so it declares flag and info itself and exposes every field
 * through these accessors.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.seller.ProductBaseMessage;
import com.zalvazo.wenwan.entity.seller.ProductPropertySkuItem;
import com.zalvazo.wenwan.entity.seller.Property;

import java.util.List;

/** 商品编辑时的网络数据 */
public class ProductDetailSellerData {
	/** 执行标识 */
	private boolean flag;
	
	/** 返回信息 */
	private String info;

	/** 基本消息 */
	private ProductBaseMessage baseMessage;
	/** 商品条件属性 */
	private List<Property> skuList;
	/** 商品基本属性 */
	private List<Property> baseValueList;
	/** 库存属性 */
	private List<ProductPropertySkuItem> sku;
	/**
	 * flag defaults to false, so a response that omits it reads as unsuccessful.
	 */
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public ProductBaseMessage getBaseMessage() {
		return baseMessage;
	}
	public void setBaseMessage(ProductBaseMessage baseMessage) {
		this.baseMessage = baseMessage;
	}
	public List<Property> getSkuList() {
		return skuList;
	}
	public void setSkuList(List<Property> skuList) {
		this.skuList = skuList;
	}
	public List<Property> getBaseValueList() {
		return baseValueList;
	}
	public void setBaseValueList(List<Property> baseValueList) {
		this.baseValueList = baseValueList;
	}
	public List<ProductPropertySkuItem> getSku() {
		return sku;
	}
	public void setSku(List<ProductPropertySkuItem> sku) {
		this.sku = sku;
	}
	
	
}
