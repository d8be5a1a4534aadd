/*
 * Adapter for a list of product sorts that shows each sort's picture and category name;
 * SubCategoryActivity fills it through setSorts. Recycled rows keep their child views in a
 * ViewHolder tag. setSelectedPosition marks one sort as chosen and then redraws.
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

public class CategoryAdapter extends BaseAdapter {
	public LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());
	public List<ProductSort> sorts = new ArrayList();

	public void setSorts(List<ProductSort> sorts) {
		this.sorts = sorts;
		notifyDataSetChanged();
	}

	/**
	 * 设置选择第几个item
	 * 
	 * @param position
	 */
	public void setSelectedPosition(int position) {
		// The chosen sort stores its own index and every other sort stores null. For position 2 in
		// a list of four, items 0, 1 and 3 get null and item 2 gets 2. A position outside the list
		// clears them all.
		for (int i = 0; i < sorts.size(); i++) {
			sorts.get(i).setIsSelect(position == i ? position : null);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.sorts.size();
	}

	@Override
	public Object getItem(int position) {
		return sorts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ProductSort sort = sorts.get(position);
		// A null entry in the list yields a null view, with nothing inflated or bound.
		if (sort == null) {
			convertView = null;
		} else {
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.category_item, null);
				holder.image = ((ImageView) convertView
						.findViewById(R.id.sort_image));
				holder.name = ((TextView) convertView
						.findViewById(R.id.sort_name));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			bindView(sort, holder);
		}
		return convertView;
	}

	public void bindView(ProductSort sort, ViewHolder holder) {
		ImageLoader2.getInstance().display(sort.getPicPath(), holder.image,
				R.drawable.square_iamge_nor, 0);
		holder.name.setText(sort.getCategoryName());
	}

	public class ViewHolder {
		public ImageView image;
		public TextView name;

		public ViewHolder() {
		}
	}

}
