/*
 * Request with manage id, tag and coupons id; type is fixed at 9 for every instance.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class SellerCouponsQuery {
	private String manageId = "";
	private int tag;
	private String couponsId = "";
	private int type = 9;

	public SellerCouponsQuery(String manageId, int tag, String couponsId) {
		this.manageId = manageId;
		this.tag = tag;
		this.couponsId = couponsId;
	}
}
