/*
 * Runs on the thread that created it and maps ShopListActivity's message codes to actions. 0 and 1
 * show and hide the loading dialog, and 4 shows a network-error toast through the application
 * context. 119 reloads the list and 118 stops the refresh indicators. 120 and 121 open a shop or
 * product detail; any other code is ignored.
 */
package com.zalvazo.wenwan.ui.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.IndexGoods;
import com.zalvazo.wenwan.entity.ShopItem;
import com.zalvazo.wenwan.util.AppSession;

class ShopListActivityHandler extends Handler {
	final ShopListActivity activity;  // 继承BaseActivity
	ShopListActivityHandler(ShopListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 开始加载
			activity.loadingDialog.show();
			break;
		case 1://结束加载
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case 119:
			activity.reloadShops();
			break;
		case 118:
			activity.updateRefreshTime();
			break;
		case 120:
			// msg.obj must hold a ShopItem for code 120 and an IndexGoods for 121, or the cast
			// throws.
			ShopItem shop = (ShopItem) msg.obj;
			activity.openShop(shop);
			break;
		case 121:
			IndexGoods goods = (IndexGoods) msg.obj;
			activity.openProductDetail(goods);
			break;
		}
	}	
}
