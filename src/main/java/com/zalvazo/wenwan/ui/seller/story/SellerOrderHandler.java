/*
 * Receives seller order responses for SellerOrderManager. Every message first sends 1 to hide
 * loading, and 4 relays a network error. Code 133 passes the order detail to onOrderDetailLoaded.
 * Both 253 and 254 go to onOrdersLoaded, which uses the manager's loadMode to decide how to merge.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.entity.seller.data.SellerOrderData;

class SellerOrderHandler extends Handler {

	// 数据
	final SellerOrderManager manager;

	SellerOrderHandler(SellerOrderManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));
		switch (msg.what) {
		case 4:// 网络异常
			manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
			break;
		case 133:
			manager.onOrderDetailLoaded((OrderDetailData) msg.obj);
			break;
		case 253:
			manager.onOrdersLoaded((SellerOrderData) msg.obj);
			break;
		case 254:
			manager.onOrdersLoaded((SellerOrderData) msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
