/*
 * When a grid cell is tapped, stores the story's whole image list in the StoryImageManager
 * instance, then posts message 228 with the tapped position. The list is set before the message is
 * sent.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zalvazo.wenwan.ui.state.StoryImageManager;

import java.util.List;

class StoryImageClickListener implements AdapterView.OnItemClickListener {

	private final List images;
	
	final StoryAdapter adapter;

	StoryImageClickListener(StoryAdapter adapter, List images) {
		this.adapter = adapter;
		this.images = images;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StoryImageManager.getInstance().setImages(images);
		adapter.handler.sendMessage(adapter.handler.obtainMessage(228, position));
	}
}
