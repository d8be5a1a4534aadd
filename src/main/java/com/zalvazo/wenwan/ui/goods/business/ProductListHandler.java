/*
 * Relays product-list results to the manager. Every message first sends message 1 to
 * manager.handler. Codes 59 and 60 then pass their ProductListData to handleData, and code 4 is
 * forwarded as 4.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.ProductListData;

class ProductListHandler extends Handler {

	final ProductListManager manager;

	ProductListHandler(ProductListManager manager) {
		this.manager = manager;
	}

	public void handleMessage(Message msg) {
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		// Other codes trigger only message 1; for 59 and 60, msg.obj must be ProductListData or
		// the cast throws.
		switch (msg.what) {
		case 59:
			manager.handleData((ProductListData) msg.obj);
			break;
		case 60:
			manager.handleData((ProductListData) msg.obj);
			break;
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		}
		super.handleMessage(msg);
	}

}
