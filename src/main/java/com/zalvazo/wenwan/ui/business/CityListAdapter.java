/*
 * Adapts a list of city models to list rows, each showing a name, an optional letter header and a
 * marker for supported cities. The constructor keeps the caller's list itself, not a copy, so
 * changes made to it appear once the view refreshes.
 */
package com.zalvazo.wenwan.ui.business;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CityModel;
import com.zalvazo.wenwan.util.AppSession;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

	private List<CityModel> cities;
	private LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());

	public CityListAdapter(List<CityModel> cities){
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		// Only a new row is inflated and has its three text views cached in a holder. A recycled
		// row reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_list_item, null);
			holder = new CityViewHolder();
			holder.alphaView = (TextView) convertView
					.findViewById(R.id.city_alpha);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.city_name);
			holder.passView = (TextView) convertView
					.findViewById(R.id.city_ispass);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		CityModel city = cities.get(position);
		holder.nameView.setText(city.getCityName());

		// A header shows only when this city's first character differs from the previous row's.
		// Row 0 compares against a single space, so it gets a header unless its first character is
		// a space. For example, first characters A, A, B give headers on rows 0 and 2 only.
		String firstChar = city.getFirstChar();
		String preFirstChar = " ";
		if (position - 1 >= 0) {
			preFirstChar = cities.get(position - 1).getFirstChar();
		}

		if (!preFirstChar.equals(firstChar)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(firstChar);
		} else {
			// Visibility is set on every bind because a recycled row would otherwise keep the
			// header state of the position it showed before.
			holder.alphaView.setVisibility(View.GONE);
		}

		/**
		 * 是否是支持城市
		 */
		if (city.isPass()) {
			holder.passView.setVisibility(View.VISIBLE);
		} else {
			holder.passView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches the row's views so that getView avoids repeated lookups.
	 */
	private class CityViewHolder {
		TextView alphaView;
		TextView nameView;
		TextView passView;
	}

}
