/*
 * Read-only express type entry exposing a string id and a name through getters.
 */
package com.zalvazo.wenwan.entity.seller;

public class Express {
	private String expressTypeId;
	private String expressTypeName;

	public String getExpressTypeId() {
		return expressTypeId;
	}

	public String getExpressTypeName() {
		return expressTypeName;
	}
}
