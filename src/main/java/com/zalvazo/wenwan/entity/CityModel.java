/*
 * Holds one city entry, with its name, first character, id and pass flag all kept as strings.
 */
package com.zalvazo.wenwan.entity;

public class CityModel {
	private String cityName;
	private String firstChar;
	private String cityId;
	private String isPass;
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getFirstChar() {
		return firstChar;
	}
	public void setFirstChar(String firstChar) {
		this.firstChar = firstChar;
	}
	
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
	public String getIsPass() {
		return isPass;
	}
	public void setIsPass(String isPass) {
		this.isPass = isPass;
	}
	/**
	 * True only when isPass is exactly "1"; null or any other text gives false.
	 */
	public boolean isPass() {
		return "1".equals(isPass);
	}
	
}
