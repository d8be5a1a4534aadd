/*
 * Routes request-result messages to the OrderManager that owns this handler. For every message it
 * first posts a message with what 1 to owner.handler, then switches on msg.what and passes
 * msg.obj, cast to the matching result type, to the OrderManager method for that code.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.entity.data.OrderListData;
import com.zalvazo.wenwan.entity.data.OrderSubmitData;

/**
 * 订单请求结果处理
 */
class OrderMessageHandler extends Handler {
	final OrderManager owner;

	OrderMessageHandler(OrderManager owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// This runs before the switch, so owner.handler gets what 1 even for codes the switch
		// ignores.
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			owner.handler.sendMessage(owner.handler
					.obtainMessage(4));
			break;

		// submit order result
		case 124:
			owner.handleSubmitResult((OrderSubmitData) msg.obj);
			break;

		case 133:
			owner.handleDetailResult((OrderDetailData) msg.obj);
			break;

		case 151:
		// Both codes share one handler, so msg.obj must be an OrderListData for either.
		case 152:
			owner.handleOrderList((OrderListData) msg.obj);
			break;

		case 154:
			owner.handleConfirmResult((BaseData) msg.obj);
			break;

		case 161:
			owner.handleChangeResult((BaseData) msg.obj);
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
