package com.zalvazo.wenwan.entity;

public class Brand {
	private String shopName;
	private String shopLogo;

	public String getShopName() {
		return shopName;
	}

	public String getShopLogo() {
		return shopLogo;
	}
}
