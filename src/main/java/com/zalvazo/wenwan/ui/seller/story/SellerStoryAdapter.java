/*
 * Binds each of the seller's stories to a row showing its date, its text, a non-scrolling image
 * grid and a delete button. Taps are not handled here; they are posted to the Handler passed to
 * the constructor. An image tap puts that story's images into StoryImageManager and sends what 228
 * with the tapped image index. A delete tap sends what 203 with the story item itself. setItems
 * swaps in the caller's list and redraws.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerStoryItem;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryImageAdapter;
import com.zalvazo.wenwan.ui.state.StoryImageManager;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺展示-故事列表
 */
public class SellerStoryAdapter extends BaseAdapter {

	private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
	/**
	 * Starts as an empty list, so getCount returns 0 until setItems is called.
	 */
	private List<SellerStoryItem> items = new ArrayList<SellerStoryItem>();
	private Handler handler;

	public SellerStoryAdapter(Handler handler) {
		this.handler = handler;
	}

	public void setItems(List<SellerStoryItem> items) {
		// Keeps the caller's list by reference rather than copying it. The list must be non-null,
		// because getCount calls size on it.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse the inflated view. Every text, the grid adapter and both listeners
		// are set again below, so nothing from the previous story carries over. Because the parent
		// is null, the layout's root layout params are not applied.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.seller_story_user_item, null);
		}
		final SellerStoryItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.story_date)).setText(item.getCreateTime());
		((TextView) convertView.findViewById(R.id.story_contant)).setText(item.getStoryContent());
		NoScrollGridView imageGrid = (NoScrollGridView) convertView.findViewById(R.id.story_gridview);
		// A fresh StoryImageAdapter is built on every bind, holding this story's image list.
		imageGrid.setAdapter(new StoryImageAdapter(item.getStoryImage()));
		imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The images are stored before the message is sent, so whoever receives 228 finds
				// this story's images in StoryImageManager. The position here is the index of the
				// image in the grid, not the row position.
				StoryImageManager.getInstance().setImages(item.getStoryImage());
				handler.sendMessage(handler.obtainMessage(228, position));
			}
		});
		convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The captured final item is sent, so the receiver gets the exact story shown in
				// this row, even after the row is later recycled.
				handler.sendMessage(handler.obtainMessage(203, item));
			}
		});
		return convertView;
	}
}
