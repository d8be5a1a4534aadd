/*
 * Fills a story's image grid from a list of StoryImage entries. Each cell inflates
 * story_image_item once and caches its ImageView in a StoryImageHolder tag. The cell then shows
 * the entry's story path via ImageLoader2.showImage with a square placeholder.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.List;

/**
 * 故事图片Adapter
 * */
public class StoryImageAdapter extends BaseAdapter {

	private List<StoryImage> images;
	
	private LayoutInflater inflater;
	
	private class StoryImageHolder {
		public ImageView image;
	}
	
	/**
	 * The list is held as given and must be non-null, since getCount reads its size.
	 */
	public StoryImageAdapter(List<StoryImage> list) {
		this.images = list;
		this.inflater = LayoutInflater.from(AppSession.getContext());
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position itself, not the StoryImage at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoryImageHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.story_image_item, null);
			holder = new StoryImageHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.story_image);
			convertView.setTag(holder);
		} else {
			holder = (StoryImageHolder) convertView.getTag();
		}
		bindImage(position, holder);
		return convertView;
	}

	/**
	 * The entry is read by position on each bind, so a reused cell is redrawn for its new image.
	 */
	private void bindImage(int position, StoryImageHolder holder) {
		StoryImage each = images.get(position);
		ImageLoader2.getInstance().showImage(each.getStoryPath(), holder.image, R.drawable.square_iamge_nor);
	}
}
