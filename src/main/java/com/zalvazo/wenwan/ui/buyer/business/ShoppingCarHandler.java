/*
 * Relays replies for a ShoppingCarManager into its methods and its own handler, keyed on the
 * message's what value.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShoppingCarData;

class ShoppingCarHandler extends Handler {
	final ShoppingCarManager manager;

	ShoppingCarHandler(ShoppingCarManager shoppingCarManager) {
		super();
		manager = shoppingCarManager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Sent for every incoming message, including unmatched ones, before the switch runs.
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
			case 96:
				manager.showCarItems((ShoppingCarData) msg.obj);
				break;
			case 97:
				manager.showCarItems((ShoppingCarData) msg.obj);
				break;
			case 124:
				manager.deleteCarItems((BaseData) msg.obj);
				break;
			case 4:
				// Forwarded unchanged to the manager's handler, after the message sent above.
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}
