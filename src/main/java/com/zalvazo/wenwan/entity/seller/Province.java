/*
 * Read-only province entry exposing an int id and a name through getters only.
 */
package com.zalvazo.wenwan.entity.seller;

public class Province {
	private int provinceId;
	private String provinceName;

	public int getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}
}
