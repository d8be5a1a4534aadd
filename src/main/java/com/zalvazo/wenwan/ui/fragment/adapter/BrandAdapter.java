/*
 * Feeds a list of brands to an Android adapter view, one row per brand showing its shop logo and
 * shop name. setBrands swaps the backing list and triggers a redraw. getView reuses recycled rows
 * through a BrandHolder tag, so child views are looked up only once per inflated row.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.Brand;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter {
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());
	private List<Brand> brands = new ArrayList();

	/**
	 * Keeps the caller's list by reference and later calls size() on it, so null must not be
	 * passed.
	 */
	public void setBrands(List<Brand> brands) {
		this.brands = brands;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "WrongViewCast" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandHolder holder;
		// A new row is inflated only when no recycled view is offered. Recycled views already
		// carry their holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_brand_item, null);
			holder = new BrandHolder();
			holder.logo =
					((ImageView) convertView.findViewById(R.id.brand_item_image));
			holder.name =
					((TextView) convertView.findViewById(R.id.brand_item_name));
			convertView.setTag(holder);
		} else {
			holder = (BrandHolder) convertView.getTag();
		}
		bindView(brands.get(position), holder);
		return convertView;
	}

	private void bindView(Brand brand, BrandHolder holder) {
		ImageLoader2.getInstance().display(brand.getShopLogo(), holder.logo,
				R.drawable.square_iamge_nor, 0);
		holder.name.setText(brand.getShopName());
	}

	public class BrandHolder {
		private ImageView logo;
		private TextView name;
	}

}
