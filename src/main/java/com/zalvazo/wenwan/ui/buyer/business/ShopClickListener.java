/*
 * On a tap of a collected shop, posts message 322 to the adapter's handler with the row's
 * ShopCollect; ShopCollectHandler answers 322 by opening that shop.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.ShopCollect;

class ShopClickListener implements View.OnClickListener {
	private final ShopCollect collect;
	final ShopCollectAdapter adapter;

	ShopClickListener(ShopCollectAdapter adapter, ShopCollect collect) {
		this.adapter = adapter;
		this.collect = collect;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(
				322, collect));
	}
}
