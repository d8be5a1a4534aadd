/*
 * Passes ScoreShopManager messages to the manager, first posting what=1 to the manager's handler
 * on every message. Codes 163 and 164 both send ProductListData to handleProductList. Code 206
 * sends UserScore to handleUserScore, and code 4 is forwarded unchanged.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.UserScore;
import com.zalvazo.wenwan.entity.data.ProductListData;

//=================消息处理Handler===================//
	
	/**
	 * 积分商城消息处理Handler
	 * */
class ScoreShopHandler extends Handler {
		
		final ScoreShopManager manager;
		
		ScoreShopHandler (ScoreShopManager manager) {
			this.manager = manager;
		}
		@Override
		public void handleMessage(Message msg) {
			manager.handler.sendMessage(manager.handler.obtainMessage(1));
			switch (msg.what) {
			case 164:
				manager.handleProductList((ProductListData) msg.obj);
				break;
			// This is handled exactly like 164, so either code refreshes the product list.
			case 163:
				manager.handleProductList((ProductListData) msg.obj);
				break;
			case 206:
				manager.handleUserScore((UserScore) msg.obj);
				break;
			case 4:
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
				break;
			}
			super.handleMessage(msg);
		}
	}
