/*
 * Receives ShopService replies for CustomerManager. Every message first tells the UI callback to
 * hide the loading dialog. A code 4 is then forwarded as a network error, and load-more or refresh
 * replies pass their CustomerData to handleData.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.seller.data.CustomerData;

/**
 * Handle received message from background service. Impl the service callback.
 * 
 */
class CustomerManagerHandler extends Handler {

	final CustomerManager manager;

	CustomerManagerHandler(CustomerManager manager) {
		this.manager = manager;
	}

	@Override public void handleMessage(Message msg) {
		// received message,stop dialog
		manager.callback.sendMessage(manager.callback.obtainMessage(1));

		switch (msg.what) {
		case 4:
			manager.callback.sendMessage(manager.callback.obtainMessage(4));
			break;
		case CustomerManager.MSG_WHAT_LOAD_MORE:
			manager.handleData((CustomerData) msg.obj);
			break;
		case CustomerManager.MSG_WHAT_REFRESH:
			manager.handleData((CustomerData) msg.obj);
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}
}
