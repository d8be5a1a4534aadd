/*
 * ListView adapter for a user's stories. getView recycles rows through StoryViewHolder, and
 * bindItem fills each row with the date, the trimmed text, an image grid, a row of like faces and
 * the like count. Image taps (228 with the position) and delete taps (203 with the StoryItem)
 * reach the constructor's handler through small listener classes. The context argument is used
 * only to build the face views.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.entity.StoryUserFace;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryImageAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryUserFaceView;
import com.zalvazo.wenwan.ui.view.FlowLayout;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class StoryListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private List<StoryItem> items;
	private Context context;
	Handler handler;

	public StoryListAdapter(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
		// Rows are inflated from the AppSession context, not from the context argument.
		this.inflater = LayoutInflater.from(AppSession.getContext());
		items = new ArrayList<StoryItem>();
	}
	
	public void setItems(List<StoryItem> items){
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike PhotoAdapter, this returns the StoryItem itself.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StoryViewHolder holder;
		// No recycled row is available, so one is inflated and its six views are looked up once
		// and kept in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.story_user_item, null);
			holder = new StoryViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.story_date);
			holder.contentText = (TextView) convertView.findViewById(R.id.story_contant);
			holder.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.story_gridview);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
			holder.zanText = (TextView) convertView.findViewById(R.id.story_zan);
			holder.faceLayout = (FlowLayout) convertView.findViewById(R.id.story_userface_flow);
			
			convertView.setTag(holder);
		} else {
			holder = (StoryViewHolder) convertView.getTag();
		}

		bindItem(this.items.get(position), holder);
		return convertView;
	}
	
	private void bindItem(final StoryItem item, StoryViewHolder holder) {
		holder.dateText.setText(item.getCreateTime());
		// trim() is called directly, so getStoryContent must return a non-null string.
		holder.contentText.setText(item.getStoryContent().trim());
		if(item.getStoryImage() != null && item.getStoryImage().size() != 0){
			holder.imageGrid.setVisibility(View.VISIBLE);
			final List<StoryImage> storyImage  = item.getStoryImage();
			// A new StoryImageAdapter is made for every bind, so a recycled row shows only this
			// story's images.
			StoryImageAdapter imageAdapter = new StoryImageAdapter(storyImage);
			holder.imageGrid.setAdapter(imageAdapter);
			// The listener receives this story's own image list, so a tap hands over the matching
			// images.
			holder.imageGrid.setOnItemClickListener(new StoryImageItemClickListener(this, storyImage));
		}else{
			holder.imageGrid.setVisibility(View.GONE);
		}
		
		//赞图显示更新
		if(item.getFaceList() != null && item.getFaceList().size() != 0){
			holder.faceLayout.setVisibility(View.VISIBLE);
			// Old face views are removed first, because a recycled row may still hold another
			// story's faces.
			holder.faceLayout.removeAllViews();
			for(StoryUserFace face : item.getFaceList()){
				holder.faceLayout.addView(new StoryUserFaceView(context, face));
			}
		}else{
			holder.faceLayout.setVisibility(View.GONE);
		}
		
		//赞数显示更新
		if(item.getCount() != 0){
			holder.zanText.setText(item.getCount() + "");
		}
		
		//故事删除
		holder.deleteButton.setOnClickListener(new StoryDeleteClickListener(this, item));
	}
	
	public class StoryViewHolder {
		private TextView dateText;
		private TextView contentText;
		private NoScrollGridView imageGrid;
		private ImageView deleteButton;
		private TextView zanText;
		private FlowLayout faceLayout;
	}
}
