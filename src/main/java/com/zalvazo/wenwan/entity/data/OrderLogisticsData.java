/*
 * Wraps one OrderLogistics object, not a list, as the data of a BaseData-derived response.
 */
package com.zalvazo.wenwan.entity.data;

import com.zalvazo.wenwan.entity.OrderLogistics;

public class OrderLogisticsData extends BaseData{
	
	private OrderLogistics data;

	public OrderLogistics getData() {
		return data;
	}

	public void setData(OrderLogistics data) {
		this.data = data;
	}

}
