/*
 * Runs on the thread that created it and turns the message codes posted to ShopActivity's handler
 * into calls on the activity. Codes 0 and 1 show and hide the loading dialog, and 4 shows a
 * network-error toast. 70, 62, 61 and 77 refresh shop info, products, the footer and the collect
 * count. 338 dials the shop phone and 337 starts a chat. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.StringUtils;

class ShopActivityHandler extends Handler {
	final ShopActivity activity;

	ShopActivityHandler(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 开始加载
			activity.loadingDialog.show();
			break;
		case 1:// 结束加载
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity,R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case 70: // 显示店铺数据
			activity.showShopInfo();
			break;
		case 62: // 显示店铺商品
			activity.showProducts();
			break;
		case 61:
			activity.updateLoadMoreView(); // 更新加载更多商品控件
			break;
		case 338:
			// Dials only after message 70 has loaded a shop with a non-empty phone number.
			if(activity.shopDetail!=null && !StringUtils.isEmpty(activity.shopDetail.getTelePhone())) {
				CommonUtils.dialPhone(activity, activity.shopDetail.getTelePhone());
			}
			break;
		case 337:
			activity.contactSeller(); // 发消息
			break;
		case 77: // 更新收藏次数
			activity.increaseCollectCount();
			break;
		default:
			break;
		}
	}	
}
