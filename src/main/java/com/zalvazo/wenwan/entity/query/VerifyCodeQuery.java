/*
 * Request body of a phone String and an int type, both fixed by the constructor.
 */
package com.zalvazo.wenwan.entity.query;

public class VerifyCodeQuery {
	private String phone = "";
	private int type;

	public VerifyCodeQuery(String phone, int type) {
		this.phone = phone;
		this.type = type;
	}
}
