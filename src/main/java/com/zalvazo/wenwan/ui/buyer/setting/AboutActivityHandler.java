/*
 * Turns message codes from the about request into UI actions on the AboutActivity it holds. Code 0
 * shows the loading dialog and 1 cancels it. Code 4 shows a network-error toast and 320 fills the
 * contact views. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 关于界面中的消息处理器
 * 
 */
class AboutActivityHandler extends Handler {
	// 关于视图的引用
	final AboutActivity activity;

	/**
	 * 消息处理器的构造函数
	 * 
	 * @param activity
	 */
	AboutActivityHandler(AboutActivity activity) {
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
		// 显示联系信息
		case 320:
			this.activity.showAboutInfo();
			break;
		default:
			break;
		}
	}
}
