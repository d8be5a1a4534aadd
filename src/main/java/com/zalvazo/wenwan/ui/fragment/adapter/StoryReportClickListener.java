/*
 * When the report button is tapped, posts message 179 carrying the bound StoryItem to the
 * adapter's shared handler. The listener keeps both the adapter and the item it was built with.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.View;

import com.zalvazo.wenwan.entity.StoryItem;

class StoryReportClickListener implements View.OnClickListener {

	private final StoryItem item;
	
	final StoryAdapter adapter;

	StoryReportClickListener(StoryAdapter adapter, StoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(179, item));
	}
}
