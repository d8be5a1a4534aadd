package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShoppingCarData;

class ShoppingCarHandler extends Handler {
	final ShoppingCarManager fragment;

	ShoppingCarHandler(ShoppingCarManager shoppingCarManager) {
		super();
		fragment = shoppingCarManager;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.handler.sendMessage(fragment.handler.obtainMessage(1));
		switch (msg.what) {
			case 96:
				ShoppingCarData allData = (ShoppingCarData) msg.obj;
				fragment.showCarItems(allData);
				break;
			case 97:
				ShoppingCarData firstData = (ShoppingCarData) msg.obj;
				fragment.showCarItems(firstData);
				break;
			case 124:
				BaseData bData = (BaseData) msg.obj;
				fragment.deleteCarItems(bData);
				break;
			case 4:
				fragment.handler.sendMessage(fragment.handler.obtainMessage(4));
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}
