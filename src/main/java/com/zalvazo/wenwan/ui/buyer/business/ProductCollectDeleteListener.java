/*
 * Dialog button listener that removes one collected product by its collection id through
 * CollectManager, first setting the fragment's handler as the manager's callback so replies can
 * reach that fragment.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.ui.goods.business.CollectManager;

class ProductCollectDeleteListener implements
		android.content.DialogInterface.OnClickListener {
	private final ProductItem item;
	final ProductCollectFragment fragment;

	ProductCollectDeleteListener(ProductCollectFragment fragment, ProductItem item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CollectManager.getInstance().setCallback(fragment.handler).removeCollect(item.getColId());
	}
}
