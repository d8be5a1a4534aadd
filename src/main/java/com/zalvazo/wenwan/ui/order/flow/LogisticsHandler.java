/*
 * Forwards logistics replies to the LogisticsManager: every message first sends message 1 to the
 * manager's handler, code 4 is relayed as is, and code 159 hands its OrderLogisticsData to
 * onLogisticsLoaded.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.OrderLogisticsData;

class LogisticsHandler extends Handler {
	final LogisticsManager manager;
	
	LogisticsHandler(LogisticsManager manager) {
		super();
		this.manager = manager;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		case 159:
			manager.onLogisticsLoaded((OrderLogisticsData)msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}
