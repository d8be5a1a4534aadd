/*
 * Feeds a list of addresses into a list widget. It inflates one address row per item and reuses
 * rows through a view holder kept in each row's tag. The list starts empty and is replaced as a
 * whole by setAddresses, which asks the widget to redraw. Each time a row is shown, bindView fills
 * in its text and the default checkbox. It then attaches new set-default, edit, delete and select
 * click listeners, each given this adapter and that row's address. The Handler passed to the
 * constructor is only stored here, in a package-visible field.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list so getCount returns 0 until setAddresses runs; that method keeps the
	 * caller's list by reference, not a copy.
	 */
	private List<Address> addresses;

	private LayoutInflater inflater;

	Handler handler;

	public AddressAdapter(Handler handler) {
		super();
		this.handler = handler;
		// The inflater is built from the context AppSession returns, so callers pass no context.
		inflater = LayoutInflater.from(AppSession.getContext());
		addresses = new ArrayList<Address>();
	}

	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are looked up once and cached in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.address_item, null);
			holder = new AddressViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.address_name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.address_phone);
			holder.detailView = (TextView) convertView.findViewById(R.id.address_detail);
			holder.defaultCheck = (CheckBox) convertView.findViewById(R.id.is_default);
			holder.editView = (TextView) convertView.findViewById(R.id.address_edit);
			holder.deleteView = (TextView) convertView.findViewById(R.id.delete);
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.address_linear);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		bindView(addresses.get(position), holder);
		return convertView;
	}

	private void bindView(final Address address, AddressViewHolder holder) {
		holder.nameView.setText(address.getLinkName());
		holder.phoneView.setText(address.getPhone());
		holder.detailView.setText(address.getAddress());
		// The flag is compared with the string "1"; any other value, null included, leaves the box
		// unchecked.
		holder.defaultCheck.setChecked("1".equals(address.getIsDefault()));

		// Listeners are rebuilt on every bind, so a recycled row acts on the address it now shows,
		// not on the one it showed before.
		holder.defaultCheck.setOnClickListener(new AddressSetDefaultClickListener(this, address));
		holder.editView.setOnClickListener(new AddressEditClickListener(this, address));
		holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, address));
		holder.linearLayout.setOnClickListener(new AddressSelectClickListener(this, address));
	}

	public class AddressViewHolder {

		private TextView nameView;

		private TextView phoneView;

		private TextView detailView;

		private LinearLayout linearLayout;

		private CheckBox defaultCheck;

		private TextView editView;

		private TextView deleteView;
	}
}
