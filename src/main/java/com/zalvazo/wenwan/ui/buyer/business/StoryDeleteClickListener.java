/*
 * Click listener that posts message 203, carrying the StoryItem it was built with, to the handler
 * of the owning StoryListAdapter.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.StoryItem;

class StoryDeleteClickListener implements View.OnClickListener {
	
	final StoryListAdapter adapter;
	private final StoryItem item;

	StoryDeleteClickListener(StoryListAdapter adapter, StoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(203, item));
	}

};
