/*
 * Runs on the UI thread after a buyer's chat login succeeds. It loads the local groups and
 * conversations, saves the buyer session, then returns RESULT_OK with the activity's own intent
 * and closes LoginActivity.
 */
package com.zalvazo.wenwan.ui.login;

import android.app.Activity;
import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.zalvazo.wenwan.ui.login.manager.LoginManager;

class BuyerChatTask implements Runnable {
	final BuyerChatCallback callback;
	
	BuyerChatTask(BuyerChatCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		// 加载所有本地群和会话
		EMGroupManager.getInstance().loadAllGroups();
		EMChatManager.getInstance().loadAllConversations();
		Log.d("main", "买家登陆聊天服务器成功！");
		
		// 保存买家用户信息
		LoginManager.getInstance().saveBuyerSession();
		// The result is set before finish() so that the caller receives it.
		callback.activity.setResult(Activity.RESULT_OK, callback.activity.getIntent());
		callback.activity.finish();
	}
}
