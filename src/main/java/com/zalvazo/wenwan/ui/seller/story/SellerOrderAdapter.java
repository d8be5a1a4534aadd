/*
 * Backs a list of seller orders: setOrders swaps in a new list and redraws, and getView inflates
 * or recycles a seller_order_item row, caching its five child views in a ViewHolder tag before
 * bindView fills them. Each row shows the product image through ImageLoader2 with a placeholder
 * drawable, the order date (hidden when empty), and the order's name, phone and address.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerOrderItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家订单adapter
 * 
 */
public class SellerOrderAdapter extends BaseAdapter {

	// 数据
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());// 布局生成器
	private List<SellerOrderItem> orders;// 列表

	// 方法
	public SellerOrderAdapter() {
		this.orders = new ArrayList<SellerOrderItem>();
	}

	public void setOrders(List<SellerOrderItem> orders) {
		// Kept by reference; passing null would make getCount throw.
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so root layout params from the XML are dropped.
			convertView = inflater.inflate(R.layout.seller_order_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.seller_order_image);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.address_date);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.address_name);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.address_phone);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address_detail);
			convertView.setTag(holder);
		} else {
			// Recycled rows reuse the holder stored as the tag, so child views are looked up once
			// per row view.
			holder = (ViewHolder) convertView.getTag();
		}
		bindView(orders.get(position), holder);
		return convertView;
	}

	/**
	 * 绑定数据到列表项
	 * 
	 * @param item
	 * @param holder
	 */
	private void bindView(SellerOrderItem item, ViewHolder holder) {
		// 图片
		ImageLoader2.getInstance().display(item.getProductImage(),
				holder.image, R.drawable.square_iamge_nor, 0);
		// 日期
		if (!StringUtils.isEmpty(item.getOrderDate())) {
			// Visibility is set in both branches because rows are recycled: a row reused from a
			// dated order would otherwise keep a stale date after an undated one.
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(item.getOrderDate());
		} else {
			holder.dateView.setVisibility(View.GONE);
		}
		// 文本
		holder.nameView.setText(item.getOrderName());
		holder.phoneView.setText(item.getOrderTel());
		holder.addressView.setText(item.getOrderAddress());
	}

	public class ViewHolder {
		private ImageView image;
		private TextView dateView;
		private TextView nameView;
		private TextView phoneView;
		private TextView addressView;
	}

}
