/*
 * Turns message codes into UI work on the seller-center home: 0 shows and 1 hides the loading
 * dialog, 4 toasts a network error, and 286 makes the activity bind the loaded shop; any other
 * code is ignored.
 */
package com.zalvazo.wenwan.ui.seller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 卖家中心-首页-弹出处理器
 * 
 */
class SellerCenterHandler extends Handler {

	// 数据
	final SellerCenterActivity activity;

	// 方法

	SellerCenterHandler(SellerCenterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 显示
			activity.loadingDialog.show();
			break;
		case 1:// 隐藏
			// The showing check means a hide message that comes when no dialog is shown has no
			// effect.
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:// 网络异常
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 286:// 店铺信息已加载
			activity.bindShop();
			break;
		default:
			break;
		}
	}

}
