/*
 * Supplies a list widget with logistics company names: setExpresses swaps in a new list and
 * triggers a redraw, and getView fills one row per company. Rows reuse the zone_item layout and
 * its city_name text view, and the text view is cached in a holder kept as the row's tag, so
 * recycled rows skip findViewById.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.Express;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司adapter
 * 
 */
public class ExpressAdapter extends BaseAdapter {

	// 数据
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());// 布局生成器
	private List<Express> expresses;// 列表

	// 方法
	public ExpressAdapter() {
		this.expresses = new ArrayList<Express>();
	}

	public void setExpresses(List<Express> expresses) {
		// The caller's list is kept by reference, and a null list would make getCount throw.
		this.expresses = expresses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return expresses.size();
	}

	@Override
	public Object getItem(int position) {
		return expresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the layout's root layout params are not applied; the
			// lint warning for this is suppressed above.
			convertView = inflater.inflate(R.layout.zone_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.city_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(expresses.get(position).getExpressTypeName());
		return convertView;
	}

	private class ViewHolder {
		TextView nameView;
	}
}
