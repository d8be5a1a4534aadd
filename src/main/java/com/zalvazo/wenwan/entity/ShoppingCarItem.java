/*
 * Groups one shop's cart products under the shop's name, ID and logo.
 */
package com.zalvazo.wenwan.entity;

import java.util.List;

public class ShoppingCarItem {
	private String shopName;
	private String shopId;
	private String shopLogo;
	private List<ShoppingCarProduct> goods;
	/**
	 * There is no setter, so it stays false unless it is filled from outside.
	 */
	private boolean chooseAll;

	/**
	 * Leaves every reference field null and chooseAll false.
	 */
	public ShoppingCarItem() {
	}

	public ShoppingCarItem(String shopName, String shopId, String shopLogo, List<ShoppingCarProduct> goods) {
		this.shopName = shopName;
		this.shopId = shopId;
		this.shopLogo = shopLogo;
		// Stores the caller's list itself, so later edits to that list show up through getGoods.
		this.goods = goods;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public List<ShoppingCarProduct> getGoods() {
		return goods;
	}

	public boolean isChooseAll() {
		return chooseAll;
	}
}
