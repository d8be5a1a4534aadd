/*
 * Request body of userId, isDefault and addressId; type stays 3 because nothing in the class
 * assigns it.
 */
package com.zalvazo.wenwan.entity.query.user;

public class AddressDeleteQuery {
	private String userId = "";
	private String isDefault = "";
	private String addressId = "";
	private int type = 3;

	public AddressDeleteQuery(String userId, String isDefault, String addressId) {
		this.userId = userId;
		this.isDefault = isDefault;
		this.addressId = addressId;
	}
}
