/*
 * Request body built field by field through setters for manageId, identity card, email, phone,
 * business license, address, identity image, license path and national tax. Any field whose setter
 * is never called stays an empty string rather than null.
 */
package com.zalvazo.wenwan.entity.query;

public class RegisterSellerNextQuery {
	private String manageId = "";
	private String identityCard = "";
	private String email = "";
	private String phone = "";
	private String businessLicense = "";
	private String address = "";
	private String identityImage = "";
	private String licensePath = "";
	/**
	 * Passing null to a setter replaces the empty default with null.
	 */
	private String nationalTax = "";

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}

	public void setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setIdentityImage(String identityImage) {
		this.identityImage = identityImage;
	}

	public void setLicensePath(String licensePath) {
		this.licensePath = licensePath;
	}

	public void setNationalTax(String nationalTax) {
		this.nationalTax = nationalTax;
	}
}
