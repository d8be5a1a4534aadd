/*
 * Wraps a list of ProductSort entries as data, the same element type Index uses for its category
 * list.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ProductSort;

import java.util.List;

public class ProductSortData extends BaseData{
	private List<ProductSort> data;
	public List<ProductSort> getData() {
		return data;
	}

	public void setData(List<ProductSort> data) {
		this.data = data;
	}
}
