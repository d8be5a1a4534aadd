/*
 * Request body carrying one categoryId.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ProductSortQuery {
	private String categoryId = "";

	public ProductSortQuery(String categoryId) {
		this.categoryId = categoryId;
	}
}
