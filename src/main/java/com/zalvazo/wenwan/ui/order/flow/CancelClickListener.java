/*
 * Turns a tap on an order's cancel button into message 158 on the adapter's handler, carrying that
 * order's number as the message object.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.view.View;

import com.zalvazo.wenwan.entity.OrderItem;

/**
 * 取消订单按钮的点击监听器 
 *
 */
class CancelClickListener implements View.OnClickListener {
	private final OrderItem orderItem;
	
	final OrderListAdapter adapter;
	
	CancelClickListener(OrderListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.orderItem = item;
	}
	
	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(158, orderItem.getOrderNo()));
	}
}
