/*
 * Supplies a list of ShopPayType entries to a list view, one row each with a name and a toggle.
 * Rows are inflated once and reused through a ViewHolder kept in the view tag. Each bind attaches
 * a fresh PayTypeCheckListener tied to this adapter and that row's entry.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表adapter
 * 
 */
public class PayTypeAdapter extends BaseAdapter {

	// 数据
	public LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());
	public List<ShopPayType> payTypes;// 列表

	// 方法
	public PayTypeAdapter() {
		this.payTypes = new ArrayList<ShopPayType>();
	}

	public void setPayTypes(List<ShopPayType> payTypes) {
		// The list is kept by reference, not copied; notifyDataSetChanged makes the view call
		// getCount and getView again. Passing null makes the next getCount throw.
		this.payTypes = payTypes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return payTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return payTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopPayType payType = payTypes.get(position);
		// A null entry returns null instead of a row view.
		if (payType == null) {
			return null;
		} else {
			ViewHolder holder;
			if (convertView == null) {
				// 获取findView
				holder = new ViewHolder();
				convertView = inflater
						.inflate(R.layout.pay_type_change_item, null);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.sort_name);
				holder.checkBox = (ToggleButton) convertView
						.findViewById(R.id.is_check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 渲染显示
			bindView(payType, holder);
		}
		return convertView;
	}

	/**
	 * 列表项渲染显示
	 * 
	 * @param payType
	 * @param holder
	 */
	public void bindView(ShopPayType payType, ViewHolder holder) {
		holder.nameView.setText(payType.getPayName());
		// The old listener is removed first so that setting a recycled row's state does not fire
		// the listener of the entry that used the row before.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(payType.isIscheck());
		// Pay types that are not optional cannot be toggled by tapping.
		holder.checkBox.setClickable(payType.isOptional());
		// 设定check事件
		payType.setChecked(payType.isIscheck());
		holder.checkBox
				.setOnCheckedChangeListener(new PayTypeCheckListener(this,
						payType));
	}

	public class ViewHolder {
		public TextView nameView;
		public ToggleButton checkBox;
	}
}
