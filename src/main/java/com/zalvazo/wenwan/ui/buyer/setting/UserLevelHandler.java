/*
 * Turns message codes from the level request into UI actions on UserLevelActivity. Codes 0 and 1
 * show and cancel the loading dialog, and 4 shows a network-error toast. Code 200 moves the loaded
 * levels into the list. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 用户等级的消息处理器
 * 
 */
class UserLevelHandler extends Handler {
	final UserLevelActivity activity;

	UserLevelHandler(UserLevelActivity activity) {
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
		case 200:// 用户等级已加载
			this.activity.refreshLevels();
			break;
		default:
			break;
		}
	}
}
