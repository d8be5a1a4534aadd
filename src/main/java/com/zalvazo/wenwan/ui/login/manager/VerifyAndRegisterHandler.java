/*
 * Dispatches service replies for VerifyAndRegisterRequest. Every message first posts what 1 to the
 * owner's caller handler. Then 37 goes to onVerifyCodeResult, 39 to onBuyerRegistered, 53 to
 * onSellerRegistered and 55 to onSellerInfoCompleted, while 4 is forwarded unchanged.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.VerifyCodeData;

class VerifyAndRegisterHandler extends Handler {

	final VerifyAndRegisterRequest owner;

	VerifyAndRegisterHandler(VerifyAndRegisterRequest owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		
		switch (msg.what) {
		case 37:
			owner.onVerifyCodeResult((VerifyCodeData) msg.obj);
			break;
		case 39:
			owner.onBuyerRegistered((BaseData) msg.obj);
			break;
		case 53:
			owner.onSellerRegistered((BaseData) msg.obj);
			break;
		case 55:
			owner.onSellerInfoCompleted((BaseData) msg.obj);
			break;
		case 4:
			owner.handler.sendMessage(owner.handler.obtainMessage(4));
			break;
		}

		super.handleMessage(msg);
	}

}
