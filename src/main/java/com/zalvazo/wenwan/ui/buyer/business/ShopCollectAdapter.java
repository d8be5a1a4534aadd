/*
 * Lists collected shops. setShops swaps in the caller's list and redraws; getView reuses rows
 * through a ViewHolder kept in the tag; and bindShop sets the logo, name and description. Tapping
 * the logo goes to a ShopClickListener built with this adapter and the shop.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopCollect;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ShopCollect> shops;
	Handler handler;
	
	public ShopCollectAdapter(Handler handler) {
		this.handler = handler;
		inflater = LayoutInflater.from(AppSession.getContext());
		shops = new ArrayList<ShopCollect>();
	}

	public void setShops(List<ShopCollect> shops) {
		this.shops = shops;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so ids shift when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The three child views are inflated and looked up only for a fresh row. Reused rows take
		// the cached holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collect_shop_item, null);
			holder = new ViewHolder();
			holder.logo = (ImageView) convertView.findViewById(R.id.shop_logo);
			holder.name = (TextView) convertView.findViewById(R.id.shop_name);
			holder.desc = (TextView) convertView.findViewById(R.id.shop_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bindShop(shops.get(position), holder);
		return convertView;
	}
	
	private void bindShop(ShopCollect item,ViewHolder holder){
		ImageLoader2.getInstance().display(item.getShopLogo(), holder.logo, 
				R.drawable.square_iamge_nor, 0);
		holder.name.setText(item.getShopName());
		holder.desc.setText(item.getShopDesc());
		// The listener is replaced on every bind, so a reused logo opens the shop now shown rather
		// than the one before.
		holder.logo.setOnClickListener(new ShopClickListener(this, item));
	}
	
	public class ViewHolder {
		private ImageView logo;
		private TextView name;
		private TextView desc;
	}

}
