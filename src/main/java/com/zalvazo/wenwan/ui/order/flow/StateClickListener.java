/*
 * Passes a tap on an order's state button to the adapter's handleStateAction, along with the
 * OrderItem captured when the listener was built.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.view.View;

import com.zalvazo.wenwan.entity.OrderItem;

/**
 * 订单状态按钮的点击监听器
 * 
 */
class StateClickListener implements View.OnClickListener {
	private final OrderItem orderItem;
	
	final OrderListAdapter adapter;
	
	StateClickListener(OrderListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.orderItem = item;	
	}
	
	@Override
	public void onClick(View v) {
		adapter.handleStateAction(orderItem);
	}
}
