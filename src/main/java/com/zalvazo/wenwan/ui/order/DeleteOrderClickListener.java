/*
 * Dialog button listener that asks the shared OrderManager to change one order, passing 0, and
 * sends the results as messages to the activity's handler; it does the same whichever button was
 * pressed.
 */
package com.zalvazo.wenwan.ui.order;

import android.content.DialogInterface;

import com.zalvazo.wenwan.ui.order.flow.OrderManager;

class DeleteOrderClickListener implements DialogInterface.OnClickListener {

	final OrderListActivity activity;
	private final String orderNo;

	DeleteOrderClickListener(OrderListActivity activity, String orderNo) {
		this.activity = activity;
		this.orderNo = orderNo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The handler is bound first, so that changeOrder reports back to this activity's handler.
		OrderManager.getInstance().bindHandler(activity.handler)
		.changeOrder(orderNo, 0);
	}

}
