/*
 * Passes ProductSortManager messages to the manager. On every message it first posts what=1 to the
 * manager's own handler. Code 29 sends the ProductSortData payload to handleSorts and code 196
 * sends it to handleSubSorts. Code 4 is forwarded as code 4, and any other code gets only the
 * first post.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.ProductSortData;

	/**
	 * 商品主页消息处理Handler
	 * */
class ProductSortHandler extends Handler {

		final ProductSortManager manager;
		
		ProductSortHandler(ProductSortManager manager) {
			this.manager = manager;
		}
		
		@Override
		public void handleMessage(Message msg) {
			manager.handler.sendMessage(manager.handler.obtainMessage(1));
			switch (msg.what) {
			case 29:
				manager.handleSorts((ProductSortData) msg.obj);
				break;
			case 196:
				manager.handleSubSorts((ProductSortData) msg.obj);
				break;
			case 4:
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
				break;
			}
			super.handleMessage(msg);
		}
	}
