/*
 * Item click listener for one story's image grid. It stores that story's image list in
 * StoryImageManager and then posts message 228 with the clicked position. The receiver can then
 * read the images from StoryImageManager.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;
import android.widget.AdapterView;

import com.zalvazo.wenwan.ui.state.StoryImageManager;

import java.util.List;

class StoryImageItemClickListener implements AdapterView.OnItemClickListener {
	
	final StoryListAdapter adapter;
	private final List images;

	StoryImageItemClickListener(StoryListAdapter adapter, List images) {
		this.adapter = adapter;
		this.images = images;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		StoryImageManager.getInstance().setImages(images);
		adapter.handler.sendMessage(adapter.handler.obtainMessage(228, position));
	}
};
