/*
 * Receives the buyer's chat-server login result. On success it posts BuyerChatTask to the
 * activity's UI thread, and on error it only logs.
 */
package com.zalvazo.wenwan.ui.login;

import android.util.Log;

import com.easemob.EMCallBack;

class BuyerChatCallback implements EMCallBack {
	final LoginActivity activity;
	
	BuyerChatCallback(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {
		activity.runOnUiThread(new BuyerChatTask(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onError(int code, String message) {
		Log.d("main", "登陆聊天服务器失败！");
	}
}
