/*
 * Category node holding a name, an id and categoryList, a list of child nodes of the same type, so
 * nodes can form a tree. The constructor never sets categoryList, so a freshly constructed node
 * has a null child list.
 */
package com.zalvazo.wenwan.entity.seller;

import java.util.List;

public class ProductSelectSort {
	private String categoryName;
	private String categoryId;
	private List<ProductSelectSort> categoryList;

	public ProductSelectSort(String categoryName, String categoryId) {
		this.categoryName = categoryName;
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public List<ProductSelectSort> getCategoryList() {
		return categoryList;
	}
}
