/*
 * Request body wrapping one data String set by the constructor.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class OrderSubmitQuery {
	private String data = "";

	public OrderSubmitQuery(String data) {
		this.data = data;
	}
}
