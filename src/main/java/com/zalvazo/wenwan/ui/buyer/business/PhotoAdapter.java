/*
 * ListView adapter for PhotoEntity items. getView recycles rows through PhotoViewHolder, and
 * bindView draws each one. The delete button of every row posts message 211 with its entity to the
 * handler given to the constructor. An entry with an empty path shows the add image and hides its
 * delete button.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {
	 private LayoutInflater inflater;
	private List<PhotoEntity> photos;
	 Handler handler;

	public PhotoAdapter(Handler handler){
		this.handler = handler;
		this.inflater = LayoutInflater.from(AppSession.getContext());
		photos = new ArrayList<PhotoEntity>();
	}
	
	public void setPhotos(List<PhotoEntity> photos) {
		this.photos = photos;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the PhotoEntity at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder viewHolder;
		// No recycled row is available, so one is inflated and its two image views are looked up
		// once and stored in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.story_issue_image_item, null);
			viewHolder = new PhotoViewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.story_image);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PhotoViewHolder) convertView.getTag();
		}

		bindView(position, viewHolder);

		return convertView;
	}
	
	/**
	 * 路径为空时显示默认图片并隐藏删除按钮
	 */
	private void bindView(int position, PhotoViewHolder holder) {
		PhotoEntity entity = photos.get(position);
		if(StringUtils.isEmpty(entity.getPath())){
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.story_issue_add, holder.image);
			holder.deleteButton.setVisibility(View.GONE);
		}else{
			// Paths starting with http are loaded remotely with a placeholder; any other path is
			// loaded as a local image.
			if(entity.getPath().startsWith("http")){
				ImageLoader2.getInstance().display(entity.getPath(), holder.image, R.drawable.square_iamge_nor, 0);
			}else{
				ImageLoader2.getInstance().displayLocalImage(entity.getPath(), holder.image, R.drawable.square_iamge_nor);
			}
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		
		// A new listener is attached on every bind, because a recycled row may now show a
		// different entity.
		holder.deleteButton.setOnClickListener(new PhotoDeleteClickListener(this, entity));
	}
	
	private class PhotoViewHolder {
		public ImageView image;
		public ImageView deleteButton;
	}
}
