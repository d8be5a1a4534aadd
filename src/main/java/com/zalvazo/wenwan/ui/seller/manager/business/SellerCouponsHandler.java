/*
 * Receives SellerCouponService replies for SellerCouponsManager. Every message first asks the UI
 * callback to hide the loading dialog. Code 4 is forwarded as a network error, load-more and
 * refresh replies go to handleData, and save replies go to handleResult.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.data.SellerCouponsData;

/**
 * Handle received message from background service. 
 * Impl the service callback.
 * 
 */
class SellerCouponsHandler extends Handler{

	final SellerCouponsManager manager;

	SellerCouponsHandler(SellerCouponsManager manager){
		this.manager = manager;
	}

	@Override public void handleMessage(Message msg) {
		//received message,stop dialog
		manager.callback.sendMessage(manager.callback.obtainMessage(1));

		switch (msg.what) {
		case 4:
			manager.callback.sendMessage(manager.callback.obtainMessage(4));
			break;
		case SellerCouponsManager.MSG_WHAT_LOAD_MORE:
			manager.handleData((SellerCouponsData)msg.obj);
			break;
		case SellerCouponsManager.MSG_WHAT_REFRESH:
			manager.handleData((SellerCouponsData)msg.obj);
			break;
		// Save replies carry BaseData rather than coupon list data.
		case SellerCouponsManager.MSG_WHAT_SAVE:
			manager.handleResult((BaseData)msg.obj);
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}
}
