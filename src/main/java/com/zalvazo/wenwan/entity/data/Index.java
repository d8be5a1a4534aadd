/*
 * Groups the five lists that make up one home-page payload: ad images, product categories, shops,
 * and two IndexGoods lists. IndexData carries it as its data. Each getter returns the stored list
 * reference, and any list never set stays null.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.Brand;
import com.zalvazo.wenwan.entity.IndexGoods;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.entity.ProductSort;

import java.util.List;

public class Index {
	private List<MainADImage> advList;// 首页广告
	private List<ProductSort> categoryList;// 商品分类列表
	private List<Brand> shopList;// 商铺列表
	/**
	 * promotionList and salesQualityList share the IndexGoods element type, so a reader must
	 * choose the list by field, not by the type of its items.
	 */
	private List<IndexGoods> promotionList;// 特价推荐
	private List<IndexGoods> salesQualityList;// 卖家推荐

	public List<MainADImage> getAdvList() {
		return advList;
	}

	public void setAdvList(List<MainADImage> advList) {
		this.advList = advList;
	}

	public List<ProductSort> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<ProductSort> categoryList) {
		this.categoryList = categoryList;
	}

	public List<Brand> getShopList() {
		return shopList;
	}

	public void setShopList(List<Brand> shopList) {
		this.shopList = shopList;
	}

	public List<IndexGoods> getPromotionList() {
		return promotionList;
	}

	public void setPromotionList(List<IndexGoods> promotionList) {
		this.promotionList = promotionList;
	}

	public List<IndexGoods> getSalesQualityList() {
		return salesQualityList;
	}

	public void setSalesQualityList(List<IndexGoods> salesQualityList) {
		this.salesQualityList = salesQualityList;
	}

}
