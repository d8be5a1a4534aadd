/*
 * Relays registration replies to RegisterRequest, posting what 1 to its caller handler before
 * dispatching. Code 224 goes to onBuyerRegistered and 226 to onSellerRegistered, while what 4 is
 * forwarded unchanged.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;

/**
 * 注册动作传递对象
 */
class RegisterHandler extends Handler {
	
	final RegisterRequest owner;
	
	RegisterHandler(RegisterRequest owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		switch (msg.what) {
		case 224:
			owner.onBuyerRegistered((BaseData) msg.obj);
			break;
		case 226:
			owner.onSellerRegistered((BaseData) msg.obj);
			break;
		case 4:
			owner.handler.sendMessage(owner.handler.obtainMessage(4));
			break;
		}

		super.handleMessage(msg);
	}

}
