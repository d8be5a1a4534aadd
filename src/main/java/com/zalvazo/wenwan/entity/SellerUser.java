/*
 * Seller login record; manageId starts as an empty string and root as null.
 */
package com.zalvazo.wenwan.entity;

public class SellerUser {
	private String manageId = "";
	private String root;

	public String getManageId() {
		return manageId;
	}

	public String getRoot() {
		return root;
	}
}
