/*
 * Read-only shop entry with ID, name, logo, a distance kept as a String, and the shop's list of
 * IndexGoods.
 */
package com.zalvazo.wenwan.entity;

import java.util.List;

public class ShopItem {
	private String shopId;
	private String shopName;
	private String shopLogo;
	private String distance;
	/**
	 * getGoods returns this list itself, not a copy.
	 */
	private List<IndexGoods> goods;

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getDistance() {
		return distance;
	}

	public List<IndexGoods> getGoods() {
		return goods;
	}
}
