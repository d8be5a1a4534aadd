/*
 * Renders the rows of the customer center list, each showing an avatar, a display name and a total
 * spending line. setCustomers swaps the backing list and notifies the view, getView recycles rows
 * through a holder kept in the row tag, and bindView fills that holder from the customer at the
 * row's position.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.CustomerItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends BaseAdapter {

	private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
	/**
	 * Starts as an empty list so getCount returns 0 before setCustomers is first called.
	 */
	private List<CustomerItem> customers = new ArrayList<CustomerItem>();
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
	 * the next redraw.
	 */
	public void setCustomers(List<CustomerItem> customers){
		this.customers = customers;
		this.notifyDataSetChanged();
	}
	
	@Override public int getCount() {
		return customers.size();
	}
	
	@Override public Object getItem(int position) {
		return customers.get(position);
	}
	
	@Override public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerViewHolder holder;

		if (convertView == null) {
            convertView = inflater.inflate(R.layout.customer_manager_center_item, null);
            holder = new CustomerViewHolder();
            holder.avatarView =   (ImageView) convertView.findViewById(R.id.user_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.username);
            holder.totalView = (TextView) convertView.findViewById(R.id.total_money);
            convertView.setTag(holder);
		}else{
			holder = (CustomerViewHolder) convertView.getTag();
		}

		bindView(position, holder);

		return convertView;
	}

	public class CustomerViewHolder {
		private ImageView avatarView;
		private TextView nameView;
		private TextView totalView;
	}

	private void bindView(int position, CustomerViewHolder holder ){
		// Falls back to a masked form of the user id when the nickname is empty, so every row
		// still shows a name.
		final CustomerItem customer = customers.get(position);
		ImageLoader2.getInstance().display(customer.getFace(), holder.avatarView, R.drawable.buyer_center_image_bg, 50);
		if(StringUtils. isEmpty(customer.getNickName())){
			holder.nameView.setText(CommonUtils. maskPhoneNumber(customer.getUserId()));
		}else{
			holder.nameView.setText(customer.getNickName());
		}
		
		// The total line joins the total-money label, the price prefix and the sum formatted to
		// two decimals.
		holder.totalView.setText(AppSession.getContext().getResources().getString(R.string.total_money) 
				+ AppSession.getContext().getResources().getString(R.string.price_start) 
				+ CommonUtils. formatTwoDecimals (customer.getSumPrice()));
		
	}
}
