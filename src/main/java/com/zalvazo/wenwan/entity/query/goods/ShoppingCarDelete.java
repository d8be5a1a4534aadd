/*
 * Request body carrying one cartId.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class ShoppingCarDelete {
	private String cartId = "";

	public ShoppingCarDelete(String cartId) {
		this.cartId = cartId;
	}
}
