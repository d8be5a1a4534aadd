/*
 * Adapts a list of ProductProperty entries to name/value rows. Each row comes from the
 * product_property_item layout, and its two TextViews are cached in a PropertyViewHolder kept as
 * the view's tag. This lets recycled rows skip the view lookups, and bindProperty fills in the
 * texts for each position.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductProperty;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyAdapter extends BaseAdapter {

	private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());

	private List<ProductProperty> properties = new ArrayList<ProductProperty>();

	/**
	 * Stores the caller's list by reference and asks the list view to redraw.
	 */
	public void setProperties(List<ProductProperty> properties) {
		this.properties = properties;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return properties.size();
	}

	@Override
	public Object getItem(int position) {
		return properties.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PropertyViewHolder holder = null;
		// Only a new row is inflated and searched for its views. A recycled row gets its holder
		// back from the tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.product_property_item, null);

			holder = new PropertyViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.product_property_name);
			holder.valueText = (TextView) convertView.findViewById(R.id.product_property_value);

			convertView.setTag(holder);

		} else {
			holder = (PropertyViewHolder) convertView.getTag();
		}

		ProductProperty property = properties.get(position);
		bindProperty(property, holder);

		return convertView;
	}

	public class PropertyViewHolder {
		private TextView nameText;
		private TextView valueText;
	}

	private void bindProperty(ProductProperty property, PropertyViewHolder holder) {
		// A property without a name shows just its value, with the name view hidden. Otherwise the
		// name view is made visible again, since a recycled row may have hidden it, and both texts
		// are set.
		if (StringUtils.isEmpty(property.getPropertyName())) {
			holder.nameText.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(property.getValueName())) {
				holder.valueText.setText(property.getValueName());
			}
		} else {
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText(property.getPropertyName());
			holder.valueText.setText(property.getValueName());
		}
	}
}
