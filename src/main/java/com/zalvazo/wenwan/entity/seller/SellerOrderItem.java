/*
 * Read-only order row: order number, date, name, phone, address and product image. Every field,
 * the date included, is a plain string with only a getter, so no date parsing happens here.
 */
package com.zalvazo.wenwan.entity.seller;

public class SellerOrderItem {
	private String orderNo;
	private String orderDate;
	private String orderName;
	private String orderTel;
	private String orderAddress;
	private String productImage;

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderTel() {
		return orderTel;
	}

	public String getOrderAddress() {
		return orderAddress;
	}

	public String getProductImage() {
		return productImage;
	}
}
