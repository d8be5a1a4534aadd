/*
 * Routes StoryListManager's service replies. Every message first sends 1 to the manager's UI
 * handler. Code 4 is relayed as 4. Codes 174 and 175 both go to handleStoryList, which tells them
 * apart by the manager's page field, and code 204 goes to handleDeleteResult.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.StoryListData;

class StoryListHandler extends Handler {
	
	final StoryListManager manager;
	
	StoryListHandler(StoryListManager manager){
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		case 174:
			manager.handleStoryList((StoryListData)msg.obj);
			break;
		case 175:
			manager.handleStoryList((StoryListData)msg.obj);
			break;
		case 204:
			manager.handleDeleteResult((BaseData)msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}
