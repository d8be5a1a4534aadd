/*
 * Request holding a manage id and a data string; the two-argument constructor leaves productId as
 * an empty string, while the three-argument one sets it.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class AddProductQuery {
	private String manageId = "";
	private String data = "";
	private String productId = "";

	public AddProductQuery(String manageId, String data) {
		this.manageId = manageId;
		this.data = data;
	}

	public AddProductQuery(String manageId, String data, String productId) {
		this.manageId = manageId;
		this.data = data;
		this.productId = productId;
	}
}
