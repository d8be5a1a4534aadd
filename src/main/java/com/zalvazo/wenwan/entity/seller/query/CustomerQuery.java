/*
 * Request object naming a shop, an order status code and an order number; the constructor sets all
 * three, and because tag and orderNo are public, they can also be changed without the setters.
 */
package com.zalvazo.wenwan.entity.seller.query;

public class CustomerQuery {
	
	/**
	 * 管理员ID,店铺ID
	 */
	private String manageId = "";
	
	/**
	 *显示状态 0：买家选择我们商城以外的其他订单状态1：商城买家付款状态订单状态 ............................2：待付款订单3：待发货订单 ........................................4：已发货订单5：已收货订单 ...........................................6:已评论订单 ,7:已删除
	 */
	public int tag = 2;
	
	/**
	 * 订单编号
	 */
	public String orderNo = "";

	public CustomerQuery(String manageId, int tag, String orderNo){
		this.manageId = manageId;
		this.tag = tag;
		this.orderNo = orderNo;
	}
	
	
	public String getManageId() {
		return manageId;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}

	public int getTag() {
		return tag;
	}

	/**
	 * Tag is a plain int and is stored as given, with no check against the listed status codes.
	 */
	public void setTag(int tag) {
		this.tag = tag;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
}
