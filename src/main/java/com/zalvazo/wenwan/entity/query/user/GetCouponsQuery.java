/*
 * Request body pairing a userId with a couponsId, both fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query.user;

public class GetCouponsQuery {
	private String userId = "";
	private String couponsId = "";

	public GetCouponsQuery(String userId, String couponsId) {
		this.userId = userId;
		this.couponsId = couponsId;
	}
}
