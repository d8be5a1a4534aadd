/*
 * Read-only record of one delivery address with its ID, contact name and phone; isDefault is kept
 * as a String, not a boolean.
 */
package com.zalvazo.wenwan.entity;

public class Address {
	private String addressId;
	private String linkName;
	private String phone;
	private String address;
	private String isDefault;

	public String getAddressId() {
		return addressId;
	}

	public String getLinkName() {
		return linkName;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getIsDefault() {
		return isDefault;
	}
}
