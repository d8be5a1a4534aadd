/*
 * Request holding manage id, tag, product id, an int isState and a string isDel, all set at once
 * by the constructor.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class ProductSellerQuery {
	private String manageId = "";
	private int tag;
	private String productId = "";
	private int isState;
	private String isDel = "";

	public ProductSellerQuery(String manageId, int tag, String productId, int isState, String isDel) {
		this.manageId = manageId;
		this.tag = tag;
		this.productId = productId;
		this.isState = isState;
		this.isDel = isDel;
	}
}
