/*
 * Toggles a coupon row's description on click: a shown description is hidden, and a hidden one
 * opens only when the coupon has description text, so an empty description never opens as a blank
 * area.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.util.StringUtils;

class CouponsDescToggleListener implements View.OnClickListener {
	final CouponsAdapter adapter;
	private final CouponsAdapter.ViewHolder holder;
	private final CouponsItem item;

	CouponsDescToggleListener(CouponsAdapter adapter, CouponsAdapter.ViewHolder holder,
			CouponsItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (holder.couponsDesc.getVisibility() == View.VISIBLE) {
			holder.couponsDesc.setVisibility(View.GONE);
		} else if (StringUtils.isEmpty(item.getCouponsDesc())) {
			holder.couponsDesc.setVisibility(View.GONE);
		} else {
			holder.couponsDesc.setVisibility(View.VISIBLE);
		}
	}
}
