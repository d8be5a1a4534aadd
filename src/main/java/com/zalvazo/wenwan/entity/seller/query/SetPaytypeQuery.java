/*
 * Request object for changing a shop's payment method, holding the shop ID and a payment data
 * string; the field note says a non-empty data value means add or update.
 */
package com.zalvazo.wenwan.entity.seller.query;

/**
 * 修改付款方式请求类
 * 
 */
public class SetPaytypeQuery {

	/**
     * 售货员管理id,实际上是店铺id
     */
	private String manageId = "";

	/**
     * 付款方式，如果数据不为空，则表示新增或修改付款方式
     */
	private String data = "";
	
	public SetPaytypeQuery(String manageId, String data){
	    this.manageId = manageId;
	    this.data = data;
	}

	public String getManageId() {
		return manageId;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
}
