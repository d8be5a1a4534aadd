/*
 * Request body of an int tag and a productId, both fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ScoreShopQuery {
	private int tag;
	private String productId = "";

	public ScoreShopQuery(int tag, String productId) {
		this.tag = tag;
		this.productId = productId;
	}
}
