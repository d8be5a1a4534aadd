/*
 * Turns message codes into UI work on the logistics-company picker: 0 shows and 1 hides the
 * activity's loading dialog, 4 toasts a network error, and 262 makes the activity load the express
 * list, with other codes ignored.
 */
package com.zalvazo.wenwan.ui.seller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 卖家中心-物流公司列表-弹出处理器
 * 
 */
class SelectLogisticsHandler extends Handler {

	// 数据
	final SelectLogisticsActivity activity;

	// 方法

	SelectLogisticsHandler(SelectLogisticsActivity activity) {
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
			// Cancelling only while the dialog is shown lets a repeated hide message (code 1
			// twice) do nothing.
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:// 网络异常
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 262:// 物流公司列表已加载
			activity.loadExpresses();
			break;
		default:
			break;
		}
	}
}
