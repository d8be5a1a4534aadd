/*
 * Renders story rows and turns taps into messages on the handler given at construction. getView
 * reuses rows via a StoryHolder tag, and bindStory fills each row. The avatar and name come from
 * the shop when a shop id is set, and from the user otherwise. The image grid and the face flow
 * show only for non-empty lists, and a like count of zero is blank. The click listeners read the
 * shared handler field to post the story or image list back.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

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
import com.zalvazo.wenwan.ui.view.FlowLayout;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends BaseAdapter {
	
	/**
	 * The field is package-visible so the click listener classes can post their messages through
	 * it.
	 */
	Handler handler;
	/**
	 * This context builds the face views, while the inflater uses the app-wide context instead.
	 */
	private Context context;
	private LayoutInflater inflater;
	private List<StoryItem> stories;

	public StoryAdapter(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
		this.inflater = LayoutInflater.from(AppSession.getContext());
		this.stories = new ArrayList<StoryItem>();
	}

	/**
	 * The list is kept by reference and must not be null, as getCount and getView read it
	 * directly.
	 */
	public void setStories(List<StoryItem> list) {
		this.stories = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stories.size();
	}

	@Override
	public Object getItem(int position) {
		return stories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		StoryHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.story_item, null);
			holder = new StoryHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.user_image);
			holder.nickname = (TextView) convertView.findViewById(R.id.username);
			holder.date = (TextView) convertView.findViewById(R.id.story_date);
			holder.content = (TextView) convertView.findViewById(R.id.story_contant);
			holder.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.story_gridview);
			holder.reportButton = (TextView) convertView.findViewById(R.id.report);
			holder.likeCount = (TextView) convertView.findViewById(R.id.story_zan);
			holder.faceFlow = (FlowLayout) convertView.findViewById(R.id.story_userface_flow);
			convertView.setTag(holder);
		} else {
			holder = (StoryHolder) convertView.getTag();
		}
		bindStory(stories.get(position), holder);
		return convertView;
	}
	
	private void bindStory(StoryItem item, StoryHolder holder) {
		// An empty shop id shows the user's face and nickname; otherwise the shop logo and shop
		// name are used. Both paths pass the same placeholder and 80 to the loader.
		if (StringUtils.isEmpty(item.getShopId())) {
			ImageLoader2.getInstance().display(item.getFace(), holder.avatar, R.drawable.buyer_center_image_bg, 80);
			if (StringUtils.isEmpty(item.getNickName())) {
				// When there is no nickname, the user id is shown through maskPhoneNumber instead.
				holder.nickname.setText(CommonUtils.maskPhoneNumber(item.getUserId()));
			} else {
				holder.nickname.setText(item.getNickName());
			}
		} else {
			ImageLoader2.getInstance().display(item.getShopLogo(), holder.avatar, R.drawable.buyer_center_image_bg, 80);
			if (StringUtils.isEmpty(item.getShopName())) {
				holder.nickname.setText(CommonUtils.maskPhoneNumber(item.getUserId()));
			} else {
				holder.nickname.setText(item.getShopName());
			}
		}
		// New listeners are attached on every bind, so a recycled row acts on the story it
		// currently shows.
		holder.avatar.setOnClickListener(new StoryAvatarClickListener(this, item));
		holder.date.setText(item.getCreateTime());
		// trim runs without a null check, so every story must carry non-null content.
		holder.content.setText(item.getStoryContent().trim());
		// Both branches set visibility, so a recycled row never keeps an image grid from an
		// earlier story.
		if (item.getStoryImage() != null && item.getStoryImage().size() != 0) {
			holder.imageGrid.setVisibility(View.VISIBLE);
			List<StoryImage> images = item.getStoryImage();
			// Each bind builds a new StoryImageAdapter over this story's own image list.
			StoryImageAdapter adapter = new StoryImageAdapter(images);
			holder.imageGrid.setAdapter(adapter);
			holder.imageGrid.setOnItemClickListener(new StoryImageClickListener(this, images));
		} else {
			holder.imageGrid.setVisibility(View.GONE);
		}
		if (item.getFaceList() != null && item.getFaceList().size() != 0) {
			holder.faceFlow.setVisibility(View.VISIBLE);
			// Clearing first stops faces from a previously shown story piling up in a recycled
			// row.
			holder.faceFlow.removeAllViews();
			for (StoryUserFace each : item.getFaceList()) {
				holder.faceFlow.addView(new StoryUserFaceView(context, each));
			}
		} else {
			holder.faceFlow.setVisibility(View.GONE);
		}
		// A count of zero shows an empty label; any other count shows as its decimal text, so 12
		// shows 12.
		if (item.getCount() != 0) {
			holder.likeCount.setText("" + item.getCount());
		} else {
			holder.likeCount.setText("");
		}
		holder.likeCount.setOnClickListener(new StoryLikeClickListener(this, item));
		holder.reportButton.setOnClickListener(new StoryReportClickListener(this, item));
	}
	
	public class StoryHolder {
		
		private ImageView avatar;
		
		private TextView nickname;
		private TextView date;
		private TextView content;
		private NoScrollGridView imageGrid;
		private TextView reportButton;
		private TextView likeCount;
		private FlowLayout faceFlow;
	}
}
