/*
 * Holds one shop's profile, with plain getters and setters: identity, grade, location, logo,
 * contact, registration and three service flags. The service flags are strings, and their boolean
 * readers return true only for exactly "1". Coordinates, grade and times all stay as strings, so
 * callers parse them wherever they need numbers.
 */
package com.zalvazo.wenwan.entity;

public class ShopDetail {
	private String shopId;
	private String shopName;
	private String grade;
	/**
	 * waterMark and IsWaterMark below are separate fields; neither is derived from the other, and
	 * IsWaterMark has no boolean reader.
	 */
	private String waterMark;
	/**
	 * Both coordinates are strings, and nothing here checks their range or format.
	 */
	private String longitude;
	private String latitude;
	private String shopLogo;
	private String shopAdv;
	/**
	 * These three fields start upper case, so their setters assign without this, and the bean
	 * accessors are getIsSevenDay and so on.
	 */
	private String IsSevenDay;
	private String IsTradeRule;
	private String IsIntegrity;
	private String shopAddress;
	private String qRcode;
	private String IsWaterMark;
	private String shopSiteName;
	private String regTime;
	
	private String telePhone;
	
	private String manageId;//平台管理员id
	
	/**
	 * Free text with no length or null check.
	 */
	private String desc;

	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getRegTime() {
		return regTime;
	}
	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}
	public String getShopSiteName() {
		return shopSiteName;
	}
	public void setShopSiteName(String shopSiteName) {
		this.shopSiteName = shopSiteName;
	}
	public String getIsWaterMark() {
		return IsWaterMark;
	}
	public void setIsWaterMark(String isWaterMark) {
		IsWaterMark = isWaterMark;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	/**
	 * The accessor names keep the field's lower-case q, giving getqRcode and setqRcode.
	 */
	public String getqRcode() {
		return qRcode;
	}
	public void setqRcode(String qRcode) {
		this.qRcode = qRcode;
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
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getWaterMark() {
		return waterMark;
	}
	public void setWaterMark(String waterMark) {
		this.waterMark = waterMark;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	
	
	public String getShopLogo() {
		return shopLogo;
	}
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	public String getShopAdv() {
		return shopAdv;
	}
	public void setShopAdv(String shopAdv) {
		this.shopAdv = shopAdv;
	}

	public String getIsSevenDay() {
		return IsSevenDay;
	}
	/**
	 * Null or any value but "1" gives false; the same rule holds for isTradeRule and isIntegrity.
	 */
	public boolean isSevenDay(){
		return "1".equals(IsSevenDay);
	}
	public void setIsSevenDay(String isSevenDay) {
		IsSevenDay = isSevenDay;
	}
	public String getIsTradeRule() {
		return IsTradeRule;
	}
	public boolean isTradeRule(){
		return "1".equals(IsTradeRule);
	}
	public void setIsTradeRule(String isTradeRule) {
		IsTradeRule = isTradeRule;
	}
	public String getIsIntegrity() {
		return IsIntegrity;
	}
	public boolean isIntegrity(){
		return "1".equals(IsIntegrity);
	}
	public void setIsIntegrity(String isIntegrity) {
		IsIntegrity = isIntegrity;
	}
	
	public String getManageId() {
		return manageId;
	}
	public void setManageId(String manageId) {
		this.manageId = manageId;
	}
	public String getTelePhone() {
		return telePhone;
	}
	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}
	

	
	
}
