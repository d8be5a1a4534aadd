/*
 * Request body of a manageId and a password set by the constructor; the class offers no way to
 * change or read them.
 */
package com.zalvazo.wenwan.entity.query;

public class RegisterSellerQuery {
	private String manageId = "";
	private String password = "";

	public RegisterSellerQuery(String manageId, String password) {
		this.manageId = manageId;
		this.password = password;
	}
}
