/*
 * Routes StoryIssueManager's service replies. Code 4 sends 1 and then 4 to the manager's UI
 * handler. Code 212 sends 1 and then passes its result to handleStoryIssued. Code 214 goes
 * straight to handleImageUploaded without sending 1.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.StoryIssueData;

class StoryIssueHandler extends Handler {
	
	final StoryIssueManager manager;
	
	StoryIssueHandler(StoryIssueManager manager){
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(1));
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		case 212:
			manager.handler.sendMessage(manager.handler.obtainMessage(1));
			manager.handleStoryIssued((StoryIssueData)msg.obj);
			break;
		case 214:
			manager.handleImageUploaded((StoryIssueData)msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}
