/*
 * BaseData extended with a single orderNo String.
 */
package com.zalvazo.wenwan.entity.data;

public class OrderSubmitData extends BaseData {
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}
}
