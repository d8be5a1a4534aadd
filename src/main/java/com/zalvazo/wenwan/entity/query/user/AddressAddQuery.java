/*
 * Request body holding a user's contact name, address, phone, default marker and addressId; type
 * starts at 1, and neither the constructor nor any setter changes it.
 */
package com.zalvazo.wenwan.entity.query.user;

public class AddressAddQuery {
	private String userId = "";
	private String linkName = "";
	private String address = "";
	private String phone = "";
	private String isDefault = "";
	private String addressId = "";
	private int type = 1;

	public AddressAddQuery(String userId, String linkName, String address, String phone, String isDefault, String addressId) {
		this.userId = userId;
		this.linkName = linkName;
		this.address = address;
		this.phone = phone;
		this.isDefault = isDefault;
		this.addressId = addressId;
	}
}
