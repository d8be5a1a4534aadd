/*
 * Supplies a list of City objects to an AdapterView as one text row per city, reusing row views
 * through a holder stored in each row's tag so the name TextView is looked up only when a row is
 * first inflated.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.City;
import com.zalvazo.wenwan.util.AppSession;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	private List<City> cities;
	private LayoutInflater inflater;
	
	public CityAdapter(List<City> cities) {
		inflater = LayoutInflater.from(AppSession.getContext());
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they stay stable only while the list order does not
		// change.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;

		// A null convertView means there is no row to reuse, so a new row is inflated with a null
		// parent, which is why the lint warning is suppressed, and its holder is saved as the tag
		// for later reuse.
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = inflater.inflate(R.layout.zone_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		holder.nameView.setText(cities.get(position).getCityName());
		return convertView;
	}

	private class CityViewHolder {
		TextView nameView;
	}
}
