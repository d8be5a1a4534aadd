/*
 * On a tap, posts message 221 to the adapter's handler with this row's coupon as the message
 * object, telling the receiver which coupon was picked.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.CouponsItem;

class CouponsUseClickListener implements View.OnClickListener {
	private final CouponsItem item;
	final CouponsAdapter adapter;

	CouponsUseClickListener(CouponsAdapter adapter, CouponsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(
				221, item));
	}
}
