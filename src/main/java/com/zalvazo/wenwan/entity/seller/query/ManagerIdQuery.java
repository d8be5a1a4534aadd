/*
 * Wraps a single shop ID string as a request object, set by the constructor and replaceable
 * through the setter.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class ManagerIdQuery {

	/**
     * 售货员管理id,实际上是店铺id
     */
	private String manageId = "";

	public ManagerIdQuery(String manageId){
	    this.manageId = manageId;
	}

	public String getManageId() {
		return manageId;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}
	
}
