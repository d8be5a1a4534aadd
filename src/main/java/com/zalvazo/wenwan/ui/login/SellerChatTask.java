/*
 * Runs on the UI thread after a seller's chat login succeeds. It loads the local groups and
 * conversations, saves the seller session, then returns RESULT_OK with the activity's own intent
 * and closes LoginActivity.
 */
package com.zalvazo.wenwan.ui.login;

import android.app.Activity;
import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.zalvazo.wenwan.ui.login.manager.LoginManager;

class SellerChatTask implements Runnable {
	final SellerChatCallback callback;
	
	SellerChatTask(SellerChatCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		// 加载所有本地群和会话
		EMGroupManager.getInstance().loadAllGroups();
		EMChatManager.getInstance().loadAllConversations();
		Log.d("main", "卖家登陆聊天服务器成功！");
		
		// 保存卖家用户信息
		LoginManager.getInstance().saveSellerSession();
		// The result is set before finish() so that the caller receives it.
		callback.activity.setResult(Activity.RESULT_OK, callback.activity.getIntent());
		callback.activity.finish();
	}
}
