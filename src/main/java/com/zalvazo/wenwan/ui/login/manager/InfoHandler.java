/*
 * Relays the info service reply to InfoRequest's caller handler. Every message first posts what 1.
 * Then what 188 goes to onInfoResult and what 4 is forwarded, while other codes get nothing more.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;

class InfoHandler extends Handler {

	/**
	 * 本动作对象的拥有者
	 */
	final InfoRequest owner;

	InfoHandler(InfoRequest owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// 基本进度处理封装
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		
		switch (msg.what) {
		case 188:
			owner.onInfoResult((BaseData) msg.obj);
			break;
		case 4:
			owner.handler.sendMessage(owner.handler.obtainMessage(4));
			break;
		}

		super.handleMessage(msg);
	}

}
