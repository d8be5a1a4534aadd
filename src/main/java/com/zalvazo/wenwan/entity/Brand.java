/*
 * Read-only shop summary of ID, name and logo; each getter returns null until the fields are
 * filled from outside.
 */
package com.zalvazo.wenwan.entity;

public class Brand {
	private String shopId;
	private String shopName;
	private String shopLogo;

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}
}
