/*
 * Request body of a manageId and a password, both set once by the constructor, with no getters.
 */
package com.zalvazo.wenwan.entity.query;

public class LoginSellerQuery {
	private String manageId = "";
	private String password = "";

	public LoginSellerQuery(String manageId, String password) {
		this.manageId = manageId;
		this.password = password;
	}
}
