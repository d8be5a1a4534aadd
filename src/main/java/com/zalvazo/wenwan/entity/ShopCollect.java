/*
 * Read-only record pairing a colId with a shop's ID, name, logo and description.
 */
package com.zalvazo.wenwan.entity;

public class ShopCollect {
	private String colId;
	private String shopId;
	private String shopName;
	private String shopLogo;
	private String shopDesc;

	public String getColId() {
		return colId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getShopDesc() {
		return shopDesc;
	}
}
