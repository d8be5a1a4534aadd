/*
 * Relays login service replies to LoginManager. Each message first posts what 1 to the owner's
 * caller handler. Then what 35 goes to onBuyerLoginResult and what 51 to onSellerLoginResult,
 * while what 4 is forwarded unchanged. Any other code stops after the what 1.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.LoginBuyerData;
import com.zalvazo.wenwan.entity.data.LoginSellerData;

/**
 * 用户登录UI动作对象
 */
class LoginHandler extends Handler {

	/**
	 * 本动作对象的拥有者
	 */
	final LoginManager owner;

	LoginHandler(LoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// 基本进度处理封装
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		switch (msg.what) {
		case 35:
			owner.onBuyerLoginResult((LoginBuyerData) msg.obj);
			break;
		case 51:
			owner.onSellerLoginResult((LoginSellerData) msg.obj);
			break;
		case 4:
			owner.handler.sendMessage(owner.handler.obtainMessage(4));
			break;
		}

		super.handleMessage(msg);
	}

}
