/*
 * Request carrying a data string together with a product id, both set once.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class AddProductImageQuery {
	private String data = "";
	private String productId = "";

	public AddProductImageQuery(String data, String productId) {
		this.data = data;
		this.productId = productId;
	}
}
