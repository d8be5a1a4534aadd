/*
 * Receives pay-type server responses for PayTypeManager. Every message first sends 1 to the
 * manager's UI handler to hide loading; 4 relays a network error. Codes 310, 312, 333 and 335 cast
 * msg.obj to ShopPayTypeData or BaseData and pass it to the matching manager callback.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShopPayTypeData;

class PayTypeHandler extends Handler {

	// 数据
	final PayTypeManager manager;

	PayTypeHandler(PayTypeManager manager) {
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
		case 310:
			manager.onPayTypesLoaded((ShopPayTypeData) msg.obj);
			break;
		case 312:
			manager.onSetPayTypeResult((BaseData) msg.obj);
			break;
		case 333:
			manager.onSevenReturnChanged((BaseData) msg.obj);
			break;
		case 335:
			manager.onSevenReturnStatusResult((BaseData) msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
