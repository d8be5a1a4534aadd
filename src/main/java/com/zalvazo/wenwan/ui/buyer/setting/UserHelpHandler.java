/*
 * Turns message codes from the help request into UI actions on UserHelpActivity. Codes 0 and 1
 * show and cancel the loading dialog, and 4 shows a network-error toast. Code 202 moves the loaded
 * items into the list. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 用户帮助中心的消息处理器
 * 
 */
class UserHelpHandler extends Handler {
	final UserHelpActivity activity;

	UserHelpHandler(UserHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 请求开始
			this.activity.loadingDialog.show();
			break;
		case 1:// 请求结束
			// The dialog is only cancelled if it is showing, so an end message without a matching
			// start has no effect.
			if (this.activity.loadingDialog.isDialogShowing()) {
				this.activity.loadingDialog.cancel();
			}
			break;
		case 4:// 网络异常
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 202:// 帮助项目已加载
			this.activity.refreshHelpItems();
			break;
		default:
			break;
		}
	}
}
