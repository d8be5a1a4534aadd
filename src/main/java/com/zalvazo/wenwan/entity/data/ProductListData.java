/*
 * Response wrapper that adds a list of ProductItem entries under data to BaseData.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.ProductItem;

import java.util.List;

public class ProductListData extends BaseData {
	private List<ProductItem> data;

	public List<ProductItem> getData() {
		return data;
	}
}
