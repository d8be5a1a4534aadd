/*
 * When the avatar is tapped, posts message 327 carrying the bound StoryItem to the adapter's
 * handler, so the receiver knows which story was tapped.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.View;

import com.zalvazo.wenwan.entity.StoryItem;

class StoryAvatarClickListener implements View.OnClickListener {

	private final StoryItem item;
	
	final StoryAdapter adapter;
	
	StoryAvatarClickListener(StoryAdapter adapter, StoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(327, item));
	}
}
