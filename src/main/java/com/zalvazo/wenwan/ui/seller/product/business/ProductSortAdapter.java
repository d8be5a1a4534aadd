/*
 * List adapter that shows product categories by name, one row per entry in its list. setSorts
 * swaps in a whole new list and refreshes the view. Rows reuse recycled views through a ViewHolder
 * stored in the view tag, so findViewById runs only when a row is first inflated.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ProductSortAdapter extends BaseAdapter {
	private LayoutInflater			inflater;
	private List<ProductSort>		sorts;

	public ProductSortAdapter() {
		inflater = LayoutInflater.from(AppSession.getContext());
		sorts = new ArrayList<ProductSort>();
	}

	/**
	 * The list is stored as given and must not be null, since getCount calls size on it.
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
		return sorts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the layout's root layout params are not applied;
			// the lint warning for this is suppressed above.
			convertView = inflater.inflate(R.layout.product_select_sort_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.sort_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(sorts.get(position).getCategoryName());
		return convertView;
	}

	private class ViewHolder {
		TextView nameView;
	}

}
