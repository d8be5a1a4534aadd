/*
 * Receives the seller's chat-server login result. On success it posts SellerChatTask to the
 * activity's UI thread, and on error it only logs.
 */
package com.zalvazo.wenwan.ui.login;

import android.util.Log;

import com.easemob.EMCallBack;

class SellerChatCallback implements EMCallBack {
	final LoginActivity activity;
	
	SellerChatCallback(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {
		activity.runOnUiThread(new SellerChatTask(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onError(int code, String message) {
		Log.d("main", "登陆聊天服务器失败！");
	}
}
