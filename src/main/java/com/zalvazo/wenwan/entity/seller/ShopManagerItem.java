/*
 * Read-only shop profile holding eleven string fields: name, description, province, city,
 * district, address, phone, otherWay, logo, shopAdv and shopUrl. Each has a getter and none has a
 * setter, so the class itself never changes a value once filled.
 */
package com.zalvazo.wenwan.entity.seller;

public class ShopManagerItem {
	private String shopName;
	private String shopDesc;
	private String province;
	private String city;
	private String district;
	private String shopAddress;
	private String telePhone;
	private String otherWay;
	private String shopLogo;
	private String shopAdv;
	private String shopUrl;

	public String getShopName() {
		return shopName;
	}

	public String getShopDesc() {
		return shopDesc;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getTelePhone() {
		return telePhone;
	}

	public String getOtherWay() {
		return otherWay;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getShopAdv() {
		return shopAdv;
	}

	public String getShopUrl() {
		return shopUrl;
	}
}
