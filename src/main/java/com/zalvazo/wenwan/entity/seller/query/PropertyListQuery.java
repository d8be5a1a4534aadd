/*
 * Holds a single category id as a request object.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class PropertyListQuery {
	private String categoryId = "";

	public PropertyListQuery(String categoryId) {
		this.categoryId = categoryId;
	}
}
