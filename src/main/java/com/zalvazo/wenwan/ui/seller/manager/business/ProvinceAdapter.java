/*
 * Supplies a list of Province objects to an AdapterView as one name row per province. It uses the
 * same zone row layout and holder-in-tag recycling as the city and district adapters, so the name
 * view is found only once per inflated row.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.Province;
import com.zalvazo.wenwan.util.AppSession;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	private List<Province> provinces;
	private LayoutInflater inflater;

	public ProvinceAdapter(List<Province> provinces) {
		inflater = LayoutInflater.from(AppSession.getContext());
		this.provinces = provinces;
	}

	@Override
	public int getCount() {
		return provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they stay meaningful only while the province list
		// is not reordered.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceViewHolder holder;

		// When no row can be recycled, a fresh one is inflated with a null parent, which the lint
		// suppression covers, and its holder is stored as the tag for reuse.
		if (convertView == null) {
			holder = new ProvinceViewHolder();
			convertView = inflater.inflate(R.layout.zone_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceViewHolder) convertView.getTag();
		}

		holder.nameView.setText(provinces.get(position).getProvinceName());
		return convertView;
	}

	private class ProvinceViewHolder {
		TextView nameView;
	}
}
