/*
 * Holds a message type string plus separate coupon and notice ids; setType accepts any string,
 * with no check against the constants.
 */
package com.zalvazo.wenwan.entity;

public class MessageValue {
	private String type;//1优惠券,2公告
	private String couponsId;
	private String noticeId;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCouponsId() {
		return couponsId;
	}
	public void setCouponsId(String couponsId) {
		this.couponsId = couponsId;
	}
	public String getNoticeId() {
		return noticeId;
	}
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	/**
	 * Comparing as TYPE_COUPONS.equals(type) keeps a null type from throwing.
	 */
	public static final String TYPE_COUPONS="1";
	public static final String TYPE_NOTICE="2";
}
