/*
 * Carries one coupon and the shop that issued it, with plain getters and setters. The amount is a
 * boxed Double, and the times stay as raw strings. Whether the user has it is read through
 * isGet().
 */
package com.zalvazo.wenwan.entity;

public class CouponsItem {
	private String couponsId;	
	private Double denomination;	//金额
	private String couponsCode;	//优惠券代码
	private String couponsTitle;	//标题
	private String couponsDesc;	//描述
	private String shopId;	//店铺id
	private String shopName;
	private String shopLogo;
	/**
	 * Both times are held as strings with no parsing here, so callers that compare or format them
	 * must parse them first.
	 */
	private String startTime; //开始时间
	private String endTime;   //过期时间
	/**
	 * Kept as text, not a number; this class does no check or conversion on it.
	 */
	private String setTotal;
	
	private String isGet;
	
	
	public String getCouponsId() {
		return couponsId;
	}
	public void setCouponsId(String couponsId) {
		this.couponsId = couponsId;
	}
	public Double getDenomination() {
		return denomination;
	}
	/**
	 * Boxed, so it stays null until set, and unboxing a null value into a double would throw.
	 */
	public void setDenomination(Double denomination) {
		this.denomination = denomination;
	}
	public String getCouponsCode() {
		return couponsCode;
	}
	public void setCouponsCode(String couponsCode) {
		this.couponsCode = couponsCode;
	}
	public String getCouponsTitle() {
		return couponsTitle;
	}
	public void setCouponsTitle(String couponsTitle) {
		this.couponsTitle = couponsTitle;
	}
	public String getCouponsDesc() {
		return couponsDesc;
	}
	public void setCouponsDesc(String couponsDesc) {
		this.couponsDesc = couponsDesc;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	public String getShopLogo() {
		return shopLogo;
	}
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getSetTotal() {
		return setTotal;
	}
	public void setSetTotal(String setTotal) {
		this.setTotal = setTotal;
	}
	public String getIsGet() {
		return isGet;
	}
	public void setIsGet(String isGet) {
		this.isGet = isGet;
	}
	/**
	 * True only for the exact string "1"; null, "0" or any other value reads as false.
	 */
	public boolean isGet(){
		return "1".equals(isGet);
	}
}
