/*
 * Request body of a productId and a userId, both fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ProductDetailQuery {
	private String productId = "";
	private String userId = "";

	public ProductDetailQuery(String productId, String userId) {
		this.productId = productId;
		this.userId = userId;
	}
}
