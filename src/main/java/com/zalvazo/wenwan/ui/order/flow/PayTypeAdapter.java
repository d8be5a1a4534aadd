/*
 * Feeds a ListView with payment types and shows each one's pay name in a pay_way_item row.
 * setPayTypes replaces the whole list and refreshes the view. getView reuses recycled rows through
 * a ViewHolder stored in each row's tag, so only new rows are inflated and searched.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

	public LayoutInflater inflater = LayoutInflater.from(AppSession
			.getContext());
	public List<ShopPayType> payTypes = new ArrayList<ShopPayType>();

	public void setPayTypes(List<ShopPayType> payTypes) {
		// The caller's list is kept by reference, and a null list would make getCount throw.
		this.payTypes = payTypes;
		notifyDataSetChanged();
	}

	public int getCount() {
		return payTypes.size();
	}

	public Object getItem(int position) {
		return payTypes.get(position);
	}

	public long getItemId(int position) {
		// The item ID is the list position.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShopPayType payType = payTypes.get(position);
		if (payType == null)
			return null;

		ViewHolder holder = null;
		// A new row is inflated with a null parent and its holder is saved as the tag. Recycled
		// rows read the holder back from the tag, so they must have been created here.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.pay_way_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.sort_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindViewHolder(payType, holder);
		return convertView;
	}

	public void bindViewHolder(ShopPayType payType, ViewHolder holder) {
		holder.nameText.setText(payType.getPayName());
	}

	public class ViewHolder {
		public TextView nameText;
	}

}
