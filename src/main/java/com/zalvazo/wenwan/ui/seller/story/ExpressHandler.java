/*
 * Receives server responses for express requests and passes them to ExpressManager. Every message
 * first sends 1 to the manager's UI handler to hide loading; then 4 relays a network error, 261
 * passes ExpressData to onExpressLoaded, and 264 passes BaseData to onBaseResult.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.data.ExpressData;

class ExpressHandler extends Handler {

	// 数据
	final ExpressManager manager;

	ExpressHandler(ExpressManager manager) {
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
		case 261:
			manager.onExpressLoaded((ExpressData) msg.obj);
			break;
		case 264:
			manager.onBaseResult((BaseData) msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
