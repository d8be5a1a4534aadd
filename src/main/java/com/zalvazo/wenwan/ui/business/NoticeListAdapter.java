/*
 * Adapts a list of notices to rows that show a title and a normalized time. The list starts empty,
 * so the adapter can be attached before any data arrives. setNotices swaps in the caller's list,
 * not a copy, and asks the view to redraw.
 */
package com.zalvazo.wenwan.ui.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.NoticeItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseAdapter {

	private List<NoticeItem> notices = new ArrayList<NoticeItem>();
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());

	/**
	 * Expects a non-null list, because getCount and getView call methods on it directly.
	 */
	public void setNotices(List<NoticeItem> notices) {
		this.notices = notices;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.notices.size();
	}

	@Override
	public Object getItem(int position) {
		return this.notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		// Only a new row is inflated and has its title and time views cached in a holder. A
		// recycled row reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.notice_item, null);
			holder = new NoticeViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.news_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.news_time);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		NoticeItem notice = this.notices.get(position);
		bindView(notice, holder);
		return convertView;

	}

	/**
	 * Both texts are set on every bind, so a recycled row never keeps text from an earlier notice.
	 * The time text is passed through CommonUtils.normalizeDate first.
	 */
	private void bindView(NoticeItem notice, NoticeViewHolder holder) {
		holder.titleView.setText(notice.getNoticeTitle());
		holder.timeView.setText(CommonUtils.normalizeDate(notice.getNoticeTime()));
	}

	public class NoticeViewHolder {
		private ImageView iconView;
		private TextView titleView;
		private TextView extraView;
		private TextView timeView;
	}

}
