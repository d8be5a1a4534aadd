/*
 * Lists the top-level ProductSort categories as radio-button rows and tracks one selection through
 * each sort's isSelect value. select marks one position, clears the rest and refreshes. getView
 * reuses rows through a SortLeftHolder tag. bindView checks the button and shows the side divider
 * only for sorts whose isSelect is non-null.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class SortLeftAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<ProductSort> sorts;// 商品的一级分类
	
	public class SortLeftHolder {
		public View divider;// 左侧条
		public RadioButton radioButton;// 名称
	}
	
	public SortLeftAdapter() {
		this.inflater = LayoutInflater.from(AppSession.getContext());
		this.sorts = new ArrayList<ProductSort>();
	}
	
	/**
	 * The list is kept by reference and must be non-null, since getCount, select and getView all
	 * iterate or index it.
	 */
	public void setSorts(List<ProductSort> sorts) {
		this.sorts = sorts;
		notifyDataSetChanged();// 更新头部分类
	}
	
	public void select(int position) {
		for (int i = 0; i < sorts.size(); i++) {
			// The chosen sort stores its own index and every other sort gets null; for example,
			// select(2) over four sorts leaves null, null, 2, null. bindView only tests for null.
			sorts.get(i).setIsSelect(position == i ? position : null);// 当前选择
		}
		notifyDataSetChanged();// 更新头部分类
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
		ProductSort sort = sorts.get(position);
		// A null entry gives a null view instead of a row.
		if (sort == null) return null;
		
		SortLeftHolder holder;
		if (convertView == null) {
			holder = new SortLeftHolder();
			convertView = inflater.inflate(R.layout.sort_left_item, null);
			holder.divider = convertView.findViewById(R.id.sort_name_line);
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.sort_name);
			convertView.setTag(holder);
		} else
			holder = (SortLeftHolder) convertView.getTag();

		bindView(sort, holder, convertView);// 填充头部分类
		return convertView;
	}
	
	public void bindView(ProductSort sort, SortLeftHolder holder, View convertView) {
		// 判断当前是选择
		holder.radioButton.setText(sort.getCategoryName());
		// Checked state and divider visibility are both set on every bind, so a recycled row drops
		// the highlight of the sort it showed before.
		holder.radioButton.setChecked(sort.getIsSelect() == null ? false : true);
		holder.divider.setVisibility(sort.getIsSelect() == null ? View.INVISIBLE
				: View.VISIBLE);
	}
}
