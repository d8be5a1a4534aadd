/*
 * Shows ProductItem rows for score exchange. setProducts swaps the backing list and refreshes the
 * view. getView inflates score_product_item only when there is no recycled row, and caches its
 * views in a ScoreProductHolder tag. bindView then fills the image, name, struck-through price and
 * needed score from the item.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员兑换商品Adapter
 * */
public class ScoreProductAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ProductItem> products;
	
	public class ScoreProductHolder {
		private ImageView image;              //商品头像
		private TextView name;                //商品名称
		private TextView exchangeButton;      //立即兑换
		private TextView scoreChange;         //所需积分
		private TextView price;               //原价
	}
	
	public ScoreProductAdapter() {
		this.inflater = LayoutInflater.from(AppSession.getContext());
		products = new ArrayList<ProductItem>();
	}
	
	/**
	 * The list is held by reference and must not be null, because getCount, getItem and getView
	 * all read from it.
	 */
	public void setProducts(List<ProductItem> list) {
		this.products = list;
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreProductHolder holder = null;
		// A row is inflated only when no recycled view is offered; otherwise the holder in its tag
		// is reused, so the findViewById lookups run once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.score_product_item, null);
			holder = new ScoreProductHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.product_image);
			holder.name = (TextView) convertView.findViewById(R.id.product_name);
			holder.exchangeButton = (TextView) convertView.findViewById(R.id.immediately_exchange);
			holder.scoreChange = (TextView) convertView.findViewById(R.id.score_change);
			holder.price = (TextView) convertView.findViewById(R.id.product_price);
			convertView.setTag(holder);
		} else {
			holder = (ScoreProductHolder) convertView.getTag();
		}
		bindView(products.get(position), holder);
		return convertView;
	}
	
	private void bindView(ProductItem item, ScoreProductHolder holder) {
		// The product image loads through ImageLoader2 with square_iamge_nor as the placeholder.
		ImageLoader2.getInstance().display(item.getProductImage(), holder.image, R.drawable.square_iamge_nor, 0);
		holder.name.setText(item.getProductName());
		
		Resources rs = AppSession.getContext().getResources();
		// The price text is price_old, then price_start, then the raw price value joined with no
		// spaces; for example, a price of 99 ends the text with 99.
		holder.price.setText(rs.getString(R.string.price_old) + rs.getString(R.string.price_start) + item.getPrice());
		// The strike-through is set again on every bind. setFlags replaces the paint's whole flag
		// set, so other flags on that paint are dropped.
		holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The user score comes first and the score string follows directly, with no separator.
		holder.scoreChange.setText(item.getUserScore() + rs.getString(R.string.score));
	}
}
