/*
 * Request holding a manage id, with type fixed at 8.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class ShopManagerItemQuery {
	private String manageId = "";
	private int type = 8;

	public ShopManagerItemQuery(String manageId) {
		this.manageId = manageId;
	}
}
