/*
 * Wraps a single product id as a request object.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class ByProductIdQuery {
	private String productId = "";

	public ByProductIdQuery(String productId) {
		this.productId = productId;
	}
}
