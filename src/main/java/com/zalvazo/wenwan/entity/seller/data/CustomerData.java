/*
 * Response extending BaseData with a list of CustomerItem rows plus two order number strings,
 * orderNo and orderNo1, each read through a getter.
 */
package com.zalvazo.wenwan.entity.seller.data;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.CustomerItem;

import java.util.List;

public class CustomerData extends BaseData {
	private List<CustomerItem> data;
	private String orderNo;
	private String orderNo1;

	public List<CustomerItem> getData() {
		return data;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderNo1() {
		return orderNo1;
	}
}
