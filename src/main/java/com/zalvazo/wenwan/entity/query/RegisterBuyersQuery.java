/*
 * Request body of a userId and a password set by the constructor; the class offers no way to
 * change or read them.
 */
package com.zalvazo.wenwan.entity.query;

public class RegisterBuyersQuery {
	private String userId = "";
	private String password = "";

	public RegisterBuyersQuery(String userId, String password) {
		this.userId = userId;
		this.password = password;
	}
}
