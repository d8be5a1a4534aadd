/*
 * Lists second-level ProductSort entries, each as a picture with a category name. setSorts
 * replaces the list and refreshes the view. getView inflates sort_right_item only when no row is
 * recycled and keeps the image and name views in a SortRightHolder tag. bindView loads the picture
 * path through ImageLoader2 with a square placeholder and sets the name text.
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

/**
 * 右侧分类Adapter
 * */
public class SortRightAdapter extends BaseAdapter {

	public LayoutInflater inflater;

	private List<ProductSort> sorts;

	private class SortRightHolder {
		public ImageView image;
		public TextView name;
	}
	
	public SortRightAdapter() {
		this.inflater = LayoutInflater.from(AppSession.getContext());
		this.sorts = new ArrayList<ProductSort>();
	}
	
	/**
	 * The given list is held by reference and must be non-null, since getCount, getItem and
	 * bindView all read from it.
	 */
	public void setSorts(List<ProductSort> sorts) {
		this.sorts = sorts;
		notifyDataSetChanged();// 更新右边分类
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortRightHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sort_right_item, null);
			holder = new SortRightHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.sort_right_image);
			holder.name = (TextView) convertView.findViewById(R.id.sort_right_name);
			convertView.setTag(holder);
		} else {
			holder = (SortRightHolder) convertView.getTag();
		}
		bindView(position, holder);// 右边分类
		return convertView;
	}
	
	/**
	 * The sort is read from the current list by position on each bind, so a reused row is fully
	 * redrawn with the new entry's picture and name.
	 */
	private void bindView(int position, SortRightHolder holder) {
		ProductSort sort = sorts.get(position);
		ImageLoader2.getInstance().display(sort.getPicPath(), holder.image, R.drawable.square_iamge_nor, 0);
		holder.name.setText(sort.getCategoryName());
	}
}
