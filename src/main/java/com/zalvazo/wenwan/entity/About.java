/*
 * Read-only holder for contact details; nothing here assigns its six fields, so each getter
 * returns null until they are filled from outside.
 */
package com.zalvazo.wenwan.entity;

public class About {
	private String address;
	private String email;
	private String fax;
	private String linkPhone;
	private String linker;
	private String qRcode;

	public String getAddress() {
		return address;
	}

	public String getEmail() {
		return email;
	}

	public String getFax() {
		return fax;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public String getLinker() {
		return linker;
	}

	public String getQRcode() {
		return qRcode;
	}
}
