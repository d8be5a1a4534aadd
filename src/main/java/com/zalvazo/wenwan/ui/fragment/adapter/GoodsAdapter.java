/*
 * Adapter that renders index goods, one row each with the product image, name and a price line.
 * setGoods swaps the backing list and triggers a redraw. getView reuses recycled rows through a
 * GoodsHolder tag before bindView fills them.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.IndexGoods;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());
	private List<IndexGoods> goods = new ArrayList();

	/**
	 * The list is kept by reference and its size is read later, so null must not be passed.
	 */
	public void setGoods(List<IndexGoods> goods) {
		this.goods = goods;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsHolder holder;
		// Inflates a row only when the list offers no recycled view. Otherwise it reuses the
		// holder stored in the view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_product_item, null);
			holder = new GoodsHolder();
			holder.image =
					((ImageView) convertView.findViewById(R.id.product_image));
			holder.name =
					((TextView) convertView.findViewById(R.id.product_name));
			holder.price =
					((TextView) convertView.findViewById(R.id.product_price));
			convertView.setTag(holder);
		} else {
			holder = (GoodsHolder) convertView.getTag();
		}
		bindView(goods.get(position), holder);
		return convertView;
	}

	private void bindView(IndexGoods item, GoodsHolder holder) {
		ImageLoader2.getInstance().display(item.getProductImage(),
				holder.image, R.drawable.square_iamge_nor, 0);
		holder.name.setText(item.getProductName());
		// The price text is the price_start string followed directly by the rate price as
		// formatted by CommonUtils.formatTwoDecimals. No separator is added here.
		holder.price.setText(new StringBuilder()
				.append(AppSession
						.getContext()
						.getResources()
						.getString(R.string.price_start))
				.append(CommonUtils.formatTwoDecimals(item.getRatePrice()))
				.toString());
	}

	public class GoodsHolder {
		private ImageView image;
		private TextView name;
		private TextView price;
	}

}
