/*
 * Passes messages for OrderCountManager on to its callback and hands received order counts back to
 * the manager.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.OrderCount;

class OrderCountHandler extends Handler {
	final OrderCountManager manager;

	OrderCountHandler(OrderCountManager manager) {
		this.manager = manager;
	}

	public void handleMessage(Message message) {
		// Sent before the switch for every message, so codes other than 4 and 191 still produce
		// this one message.
		manager.callback.sendMessage(manager.callback.obtainMessage(1));
		switch (message.what) {
		case 4:
			manager.callback
					.sendMessage(manager.callback
							.obtainMessage(4));
			break;
		case 191:
			manager.onOrderCountReceived((OrderCount) message.obj);
			break;
		}
		super.handleMessage(message);
	}
}
