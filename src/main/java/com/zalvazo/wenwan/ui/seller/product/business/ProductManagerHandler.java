/*
 * Receives result messages and hands each one to the manager. A message with code 4 is sent on as
 * code 4 to the manager's own handler, and the other known codes have their payload cast and
 * passed to the matching manager method. Unknown codes are ignored.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.data.ProductListSellerData;

/**
 * 商品业务处理Handler
 */
class ProductManagerHandler extends Handler {

	final ProductSellerManager manager;

	ProductManagerHandler(ProductSellerManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// 通知界面请求已返回
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;

		// Codes 274 and 275 both go to handleProductList. Each cast assumes msg.obj holds the
		// matching type, and a ClassCastException is thrown otherwise.
		case 274:
			manager.handleProductList((ProductListSellerData) msg.obj);
			break;

		case 275:
			manager.handleProductList((ProductListSellerData) msg.obj);
			break;

		case 279:
			manager.handleDeleteResult((BaseData) msg.obj);
			break;

		case 283:
			manager.handleModifyResult((BaseData) msg.obj);
			break;

		case 300:
			manager.handleRestoreResult((BaseData) msg.obj);
			break;

		case 302:
			manager.handleRemoveResult((BaseData) msg.obj);
			break;

		case 330:
			manager.handleManagerResult((BaseData) msg.obj);
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}
