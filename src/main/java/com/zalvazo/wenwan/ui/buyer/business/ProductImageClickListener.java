/*
 * On a tap of a product image, posts message 323 to the adapter's handler with the row's
 * ProductItem; ProductCollectHandler answers 323 by opening that item's detail.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.ProductItem;

class ProductImageClickListener implements View.OnClickListener {
	private final ProductItem item;
	final ProductAdapter adapter;

	ProductImageClickListener(ProductAdapter adapter, ProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(323, item));
	}
}
