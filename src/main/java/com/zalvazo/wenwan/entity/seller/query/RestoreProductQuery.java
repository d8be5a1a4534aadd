/*
 * Request holding a manage id and a product id, both set in the constructor.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class RestoreProductQuery {
	private String manageId = "";
	private String productId = "";

	public RestoreProductQuery(String manageId, String productId) {
		this.manageId = manageId;
		this.productId = productId;
	}
}
