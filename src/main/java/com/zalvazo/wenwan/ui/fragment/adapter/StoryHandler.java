/*
 * Routes worker results to a StoryManager: each incoming message first sends code 1 to the
 * manager's own handler, then passes msg.obj, cast to the type its code expects, to a manager
 * method.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.BaseZanData;
import com.zalvazo.wenwan.entity.data.StoryAdData;
import com.zalvazo.wenwan.entity.data.StoryListData;

class StoryHandler extends Handler {
	final StoryManager manager;

	StoryHandler(StoryManager manager)
	{
		super();
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg)
	{
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
		default:
			break;
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		// Codes 175 and 174 share the story-list path; msg.obj must be a StoryListData, or the
		// cast throws ClassCastException.
		case 175:
			manager.handleStoryList((StoryListData)msg.obj);
			break;
		case 174:
			manager.handleStoryList((StoryListData)msg.obj);
			break;
		case 208:
			manager.handleAds((StoryAdData)msg.obj);
			break;
		case 180:
			manager.handlePraise((BaseZanData)msg.obj);
			break;
		case 183:
			manager.handleReport((BaseData)msg.obj);
		}

		super.handleMessage(msg);
	}
}
