/*
 * Extends BaseData with a list of ProductSelectSort entries for choosing a product category; the
 * list is null until set.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.ProductSelectSort;

import java.util.List;

/** 商品分类 */
public class ProductSelectSortData extends BaseData{
	
	private List<ProductSelectSort> data;

	public List<ProductSelectSort> getData() {
		return data;
	}

	public void setData(List<ProductSelectSort> data) {
		this.data = data;
	}
	
	
	
}
