/*
 * Adapter for product sorts that uses the index_sort_item row layout to show each sort's picture
 * and category name. setSorts replaces the list and redraws. getView inflates a row only when none
 * is recycled and keeps child views in an IndexSortHolder tag.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class IndexSortAdapter extends BaseAdapter {
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());
	private List<ProductSort> sorts = new ArrayList();

	/**
	 * Holds the caller's list itself rather than a copy. getCount calls size() on it, so it must
	 * not be null.
	 */
	public void setSorts(List<ProductSort> sorts) {
		this.sorts = sorts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sorts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.sorts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexSortHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_sort_item, null);
			holder = new IndexSortHolder();
			holder.image =
					((ImageView) convertView.findViewById(R.id.sort_image));
			holder.name =
					((TextView) convertView.findViewById(R.id.sort_name));
			convertView.setTag(holder);
		} else {
			holder = (IndexSortHolder) convertView.getTag();
		}
		// Rows are rebound on every call, so a recycled view shows the sort at its new position.
		bindView(sorts.get(position), holder);
		return convertView;
	}

	private void bindView(ProductSort sort, IndexSortHolder holder) {
		ImageLoader2.getInstance().display(sort.getPicPath(), holder.image,
				R.drawable.square_iamge_nor, 0);
		holder.name.setText(sort.getCategoryName());
	}

	public class IndexSortHolder {
		private ImageView image;
		private TextView name;
	}

}
