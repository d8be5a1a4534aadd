/*
 * Coupon request built from denomination, title, description, start time, end time and setTotal,
 * all strings, with type fixed at 10. manageId and quality are not constructor arguments and
 * remain empty strings until setManageId and setQuality are called.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class AddSellerCouponsQuery {
	private String manageId = "";
	private String denomination = "";
	private String couponsTitle = "";
	private String couponsDesc = "";
	private String startTime = "";
	private String endTime = "";
	private String setTotal = "";
	private String quality = "";
	private int type = 10;

	public AddSellerCouponsQuery(String denomination, String couponsTitle, String couponsDesc, String startTime, String endTime, String setTotal) {
		this.denomination = denomination;
		this.couponsTitle = couponsTitle;
		this.couponsDesc = couponsDesc;
		this.startTime = startTime;
		this.endTime = endTime;
		this.setTotal = setTotal;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}
}
