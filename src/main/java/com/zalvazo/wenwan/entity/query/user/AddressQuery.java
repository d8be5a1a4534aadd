/*
 * Request body of a userId and an int type chosen by the caller.
 */
package com.zalvazo.wenwan.entity.query.user;

public class AddressQuery {
	private String userId = "";
	private int type;

	public AddressQuery(String userId, int type) {
		this.userId = userId;
		this.type = type;
	}
}
