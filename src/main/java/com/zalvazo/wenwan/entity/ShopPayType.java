/*
 * Payment option with an ID and name; ischeck and optional are read-only, while checked is a
 * separate flag that callers set.
 */
package com.zalvazo.wenwan.entity;

public class ShopPayType {
	private int payId;
	private String payName;
	private boolean ischeck;
	private boolean optional;
	/**
	 * Independent of ischeck: setChecked changes only this field.
	 */
	private boolean checked;

	public int getPayId() {
		return payId;
	}

	public String getPayName() {
		return payName;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
