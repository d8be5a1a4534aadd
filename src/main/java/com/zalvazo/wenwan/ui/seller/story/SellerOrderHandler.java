package com.zalvazo.wenwan.ui.seller.story;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.entity.seller.data.SellerOrderData;

class SellerOrderHandler extends Handler {

	// 数据
	final SellerOrderManager manager;

	SellerOrderHandler(SellerOrderManager manager) {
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
		case 133:
			OrderDetailData detailData = (OrderDetailData) msg.obj;
			manager.onOrderDetailLoaded(detailData);
			break;
		case 253:
			SellerOrderData moreData = (SellerOrderData) msg.obj;
			manager.onOrdersLoaded(moreData);
			break;
		case 254:
			SellerOrderData firstData = (SellerOrderData) msg.obj;
			manager.onOrdersLoaded(firstData);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
