/*
 * Pairs two lists of Property definitions, skuList for dynamic properties and baseValuList for
 * static ones; neither is initialised, so both are null until set.
 */
package com.zalvazo.wenwan.entity.seller;

import java.util.List;

/** 商品属性列表的外围条件 */
public class PropertyContain {
	/** 动态属性 */
	private List<Property> skuList;
	/** 静态属性 */
	private List<Property> baseValuList;
	public List<Property> getSkuList() {
		return skuList;
	}
	public void setSkuList(List<Property> skuList) {
		this.skuList = skuList;
	}
	public List<Property> getBaseValuList() {
		return baseValuList;
	}
	public void setBaseValuList(List<Property> baseValuList) {
		this.baseValuList = baseValuList;
	}
	
	

}
