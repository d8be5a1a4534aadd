/*
 * Turns a click on a product's delete control into a message with code 278 that carries that
 * product, sent through the adapter's handler to be handled elsewhere.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.view.View;

import com.zalvazo.wenwan.entity.seller.ProductSellerItem;

/**
 * 商品删除Listener
 */
class ProductDeleteClickListener implements View.OnClickListener {

	private final ProductSellerItem item;

	final ProductSellerAdapter adapter;

	ProductDeleteClickListener(ProductSellerAdapter adapter, ProductSellerItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(278, item));
	}
}
