/*
 * Carries a shop's ID and its seven-day no-reason return flag ("0" or "1") as strings; the
 * constructor sets both, and the setters can replace them afterwards.
 */
package com.zalvazo.wenwan.entity.seller.query;

/**
 * 商品设置7天无理由请求类
 * 
 */
public class ChangeSevenReturnQuery{
	/**
	 * 管理员ID,店铺ID
	 */
	private String manageId = "";
	
    /**
	 * 是否支持7天无理由 。0表示否；1表示是；
	 */
	private String IsSevenDay = "0";
	
	public ChangeSevenReturnQuery(String manageId, String IsSevenDay){
		this.manageId = manageId;
		this.IsSevenDay = IsSevenDay;
	}

	public String getManageId() {
		return manageId;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}

	public String getIsSevenDay() {
		return IsSevenDay;
	}

	public void setIsSevenDay(String isSevenDay) {
		IsSevenDay = isSevenDay;
	}
	
	
}
