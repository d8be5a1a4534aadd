/*
 * Turns message codes from personal-info requests into UI actions on PersonalInfoActivity. Codes 0
 * and 1 show and cancel the loading dialog, 4 shows a network-error toast, and 218 fills the user
 * info. Code 230 handles a successful save. The switch has no default, so any other code does
 * nothing.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 个人信息界面的消息处理器
 * 
 */
class PersonalInfoHandler extends Handler {
	// 个人信息视图引用
	final PersonalInfoActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	PersonalInfoHandler(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 请求开始
			this.activity.loadingDialog.show();
			break;
		case 1:// 请求结束
			if (this.activity.loadingDialog.isDialogShowing()) {
				this.activity.loadingDialog.cancel();
			}
			break;
		case 4:// 网络异常
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		// 显示用户信息
		case 218:
			this.activity.showUserInfo();
			break;
		// 修改用户信息成功
		case 230:
			// After a successful edit, the buyer user held by BuyerManager is cleared. The handler
			// then confirms the save and closes the screen.
			BuyerManager.getInstance().clearBuyerUser();
			Toast.makeText(this.activity, R.string.save_success,
					Toast.LENGTH_SHORT).show();
			this.activity.finish();
			break;
		}
	}
}
