/*
 * Dialog button listener that removes one collected shop by its collection id through
 * ShopCollectManager, first pointing the manager at the fragment's handler so its replies can
 * reach that fragment.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.ShopCollect;
import com.zalvazo.wenwan.ui.shop.api.ShopCollectManager;

class ShopCollectDeleteListener implements
		android.content.DialogInterface.OnClickListener {
	private final ShopCollect collect;
	final ShopCollectFragment fragment;

	ShopCollectDeleteListener(ShopCollectFragment fragment, ShopCollect collect) {
		this.fragment = fragment;
		this.collect = collect;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShopCollectManager.getInstance()
				.setHandler(fragment.handler).removeCollect(collect.getColId());
	}
}
