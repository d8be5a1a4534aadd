/*
 * Supplies shopping cart rows to a list view, each row a ShoppingCarItemView given its cart item
 * and the handler passed at construction.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ShoppingCarAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ShoppingCarItem> items;
	private Handler handler;

	public ShoppingCarAdapter(Context context, Handler handler) {
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		// The list starts empty, so getCount returns 0 until the first setItems.
		items = new ArrayList<ShoppingCarItem>();
	}

	/**
	 * Keeps the passed list itself rather than a copy, then asks the list view to redraw.
	 */
	public void setItems(List<ShoppingCarItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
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
		// The row position doubles as the id, so an id names a different item after setItems
		// changes the order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled: a row is inflated and its holder stored as the tag only when no view
		// is passed in; otherwise the cached holder spares another findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopping_car_view_item, null);
			holder = new ViewHolder();
			holder.groupView = (ShoppingCarItemView) convertView
					.findViewById(R.id.group_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindItem(position, holder);

		return convertView;
	}

	private void bindItem(int position, ViewHolder holder) {
		ShoppingCarItem item = items.get(position);
		// Passes the adapter's handler to every row view along with its item.
		holder.groupView.setData(item, handler);

	}

	private final class ViewHolder {
		public ShoppingCarItemView groupView;
	}

}
