/*
 * Read-only pair of an express type code and an express number.
 */
package com.zalvazo.wenwan.entity;

public class OrderLogistics {
	private String expressTypeCode;
	private String expressNo;

	public String getExpressTypeCode() {
		return expressTypeCode;
	}

	public String getExpressNo() {
		return expressNo;
	}
}
