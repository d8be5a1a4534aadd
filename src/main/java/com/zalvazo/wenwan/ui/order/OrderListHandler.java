/*
 * Routes background messages to the order list screen: each message code either toggles the
 * activity's progress dialog, shows a toast, reloads or redraws the orders, or opens a follow-up
 * screen. Some codes carry an argument in msg.obj (an order id string or an OrderItem). Successful
 * order changes also lower the shared unpaid-order counter before the list reloads.
 */
package com.zalvazo.wenwan.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.OrderItem;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.util.AppSession;

class OrderListHandler extends Handler {

	final OrderListActivity activity;

	/**
	 * Holds the screen strongly, so every message acts on this same activity instance.
	 */
	OrderListHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		// Cancels only when the dialog reports itself as showing.
		case 1:
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		/*
		 * 提示网络连接异常
		 */
		case 4:
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 139:
			activity.showOrders();
			break;
		// Order change succeeded: lower the unpaid count, tell the user, then fetch the list
		// again.
		case 162:
			paymentCountDecrease();
			
			Toast.makeText(AppSession.getContext(),
					R.string.order_change_success, Toast.LENGTH_SHORT).show();
			activity.reloadOrders();
			break;
		case 150:
			activity.showOrders();
			break;
		/*
		 * 跳转到评论页
		 */
		case 153:
			activity.startActivityForResult(new Intent(activity,
					OrderCommentActivity.class), 156);
			break;
		case 157:
			activity.startActivity(new Intent(activity, OrderLogisticsActivity.class));
			break;
		case 158:
			activity.confirmCancel((String) msg.obj);
			break;
		case 173:
			activity.confirmReceipt((String) msg.obj);
			break;
		case 341:
			OrderItem order = (OrderItem) msg.obj;
			activity.payOrder(order);
			break;
		case 340:
			paymentCountDecrease();
			
			activity.reloadOrders();
			break;
		}
	}

	/**
	 * Lowers the shared unpaid-order count by one but never below zero, e.g. 3 becomes 2 while 0
	 * stays 0.
	 */
	private void paymentCountDecrease() {
		int paymentCount = 
				OrderCountManager.getInstance().getOrderCount().getPayment();
		if (paymentCount != 0) {
			paymentCount --;
			OrderCountManager.getInstance()
			.getOrderCount().setPayment(paymentCount);
		}
	}
}
