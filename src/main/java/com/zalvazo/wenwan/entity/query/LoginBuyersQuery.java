/*
 * Request body of a userId and a password, both set once by the constructor.
 */
package com.zalvazo.wenwan.entity.query;

public class LoginBuyersQuery {
	private String userId = "";
	private String password = "";

	public LoginBuyersQuery(String userId, String password) {
		this.userId = userId;
		this.password = password;
	}
}
