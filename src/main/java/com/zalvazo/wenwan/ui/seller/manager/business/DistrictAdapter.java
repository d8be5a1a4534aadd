/*
 * Supplies a list of District objects to an AdapterView as one name row per district. It shares
 * the zone row layout with the other zone adapters and reuses rows through a tag-stored holder, so
 * the name view is looked up only when a row is inflated.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.District;
import com.zalvazo.wenwan.util.AppSession;

import java.util.List;

public class DistrictAdapter extends BaseAdapter {

	private List<District> districts;
	private LayoutInflater inflater;
	
	public DistrictAdapter(List<District> districts) {
		inflater = LayoutInflater.from(AppSession.getContext());
		this.districts = districts;
	}

	@Override
	public int getCount() {
		return districts.size();
	}

	@Override
	public Object getItem(int position) {
		return districts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they identify a district only while the list keeps its
		// order.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DistrictViewHolder holder;

		// Without a recycled row, a new one is inflated with a null parent, hence the lint
		// suppression, and its holder is kept in the tag so later reuse skips findViewById.
		if (convertView == null) {
			holder = new DistrictViewHolder();
			convertView = inflater.inflate(R.layout.zone_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
			convertView.setTag(holder);
		} else {
			holder = (DistrictViewHolder) convertView.getTag();
		}

		holder.nameView.setText(districts.get(position).getDistrictName());
		return convertView;
	}

	private class DistrictViewHolder {
		TextView nameView;
	}
}
