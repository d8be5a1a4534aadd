/*
 * Shows products as list rows. setProducts swaps in the caller's list and redraws; getView
 * inflates a row once and caches its views in a ViewHolder tag. bindProduct then fills in the
 * image, name, price, click count, sales and distance, and hands the image's clicks to a
 * ProductImageClickListener built with this adapter and the item shown.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Must not be null, because getCount and getView read it directly. setProducts stores the
	 * given list itself, not a copy.
	 */
	private List<ProductItem> products;
	Handler handler;
	
	public ProductAdapter(Handler handler) {
		this.handler = handler;
		inflater = LayoutInflater.from(AppSession.getContext());
		products = new ArrayList<ProductItem>();
	}

	public void setProducts(List<ProductItem> products) {
		this.products = products;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation happens only when there is no row to reuse. The holder saved in the tag spares
		// findViewById on later reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.product_image);
			holder.name = (TextView) convertView.findViewById(R.id.product_name);
			holder.price = (TextView) convertView.findViewById(R.id.product_price);
			holder.praise = (TextView) convertView.findViewById(R.id.product_praise);
			holder.salesVolume = (TextView)convertView.findViewById(R.id.product_sales_volume);
			holder.distance = (TextView) convertView.findViewById(R.id.shop_item_distance);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bindProduct(products.get(position), holder);
		return convertView;
	}
	
	private void bindProduct(ProductItem item,ViewHolder holder){
		ImageLoader2.getInstance().display(item.getProductImage(), holder.image, 
				R.drawable.square_iamge_nor, 0);
		holder.name.setText(item.getProductName());
		
		Resources res = AppSession.getContext().getResources();
		//价格
		StringBuffer sb = new StringBuffer(res.getString(R.string.price_start));
		// The price reads as price_start followed by ratePrice with two decimals.
		sb.append(CommonUtils.formatTwoDecimals(item.getRatePrice()));
		holder.price.setText(sb.toString());
		//人气
		holder.praise.setText(res.getString(R.string.popularity_clicks_num,item.getShowClicks()));
		//销量
		StringBuffer salesVolume = new StringBuffer(res.getString(R.string.sales_volume));
		// The sales count is wrapped in brackets after the sales_volume label, so 12 becomes
		// label(12).
		salesVolume.append("(");
		salesVolume.append(item.getSalesQuality());
		salesVolume.append(")");
		holder.salesVolume.setText(salesVolume.toString());
		
		//距离
		if(StringUtils.isEmpty(item.getDistance())){
			// With no distance the view is hidden. Its text is still reset, so a reused row
			// carries no old value.
			holder.distance.setVisibility(View.GONE);
			holder.distance.setText(res.getString(R.string.nearly));
		}else{
			holder.distance.setVisibility(View.VISIBLE);
			// A distance of 2.5 reads as the about string, 2.5 and the km string joined.
			StringBuffer distance = new StringBuffer(res.getString(R.string.about));
			distance.append(item.getDistance());
			distance.append(res.getString(R.string.km));
			holder.distance.setText(distance.toString());
		}
		
		//查看详情
		holder.image.setOnClickListener(new ProductImageClickListener(this, item));
	}
	
	public class ViewHolder {
		private ImageView image;
		private TextView name;
		private TextView price;
		private TextView praise;
		private TextView salesVolume;
		private TextView distance;
	}

}
