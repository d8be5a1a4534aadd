/*
 * Holds advertisement request parameters: a position that defaults to "1" and a city that the sole
 * constructor sets.
 */
package com.zalvazo.wenwan.entity.query;

public class AdQuery{
	 
	private String advPos = "1";// 广告位置
	private String city = "";
	public AdQuery(String cityName){
		this.city = cityName;
	}
	public String getAdvPos() {
		return advPos;
	}

	public void setAdvPos(String advPos) {
		this.advPos = advPos;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
 
}
