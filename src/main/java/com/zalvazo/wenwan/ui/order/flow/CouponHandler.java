/*
 * Routes coupon and shop pay-type results from incoming messages to the CouponManager by message
 * code, after first sending message 1 to the manager's own handler.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.CouponsData;
import com.zalvazo.wenwan.entity.data.ShopPayTypeData;

/**
 * 优惠券消息处理器
 *
 */
class CouponHandler extends Handler {
	final CouponManager manager;
	
	CouponHandler(CouponManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Sent before the switch, so message 1 goes out for every incoming message, including
		// codes that match no case.
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		case 219:
			manager.onCouponReceivedInternal((BaseData)msg.obj);
			break;
		// Codes 195 and 126 share one path, as do 194 and 135; msg.obj must hold the cast type or
		// a ClassCastException is thrown.
		case 195:
			manager.onCouponsLoadedInternal((CouponsData)msg.obj);
			break;
		case 126:
			manager.onCouponsLoadedInternal((CouponsData)msg.obj);
			break;
		case 194:
			manager.onShopCouponsLoadedInternal((CouponsData)msg.obj);
			break;
		case 135:
			manager.onShopCouponsLoadedInternal((CouponsData)msg.obj);
			break;
		case 129:
			manager.onShopPayTypesLoadedInternal((ShopPayTypeData)msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
