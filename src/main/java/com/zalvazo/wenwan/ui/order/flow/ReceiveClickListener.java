/*
 * On tap, records this order's number as the submitted order in the OrderManager singleton, then
 * sends message 157 with no payload to the adapter's handler.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.view.View;

import com.zalvazo.wenwan.entity.OrderItem;

/**
 * 查看物流按钮的点击监听器
 *
 */
class ReceiveClickListener implements View.OnClickListener {
	private final OrderItem orderItem;
	
	final OrderListAdapter adapter;
	
	ReceiveClickListener(OrderListAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.orderItem = item;
	}
	
	@Override
	public void onClick(View v) {
		OrderManager.getInstance().setSubmittedOrderNo(orderItem.getOrderNo());
		adapter.handler.sendMessage(adapter.handler.obtainMessage(157));
	}
}
