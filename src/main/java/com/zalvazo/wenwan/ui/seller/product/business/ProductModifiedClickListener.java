/*
 * Turns a click on a product's state control into a message with code 281 that carries that
 * product, sent through the adapter's handler. The item is fixed when the listener is built.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.view.View;

import com.zalvazo.wenwan.entity.seller.ProductSellerItem;

/**
 * 修改商品状态Listener
 */
class ProductModifiedClickListener implements View.OnClickListener {

	private final ProductSellerItem item;

	final ProductSellerAdapter adapter;

	ProductModifiedClickListener(ProductSellerAdapter adapter, ProductSellerItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// 将商品信息item发送给Handler处理
		adapter.handler.sendMessage(adapter.handler.obtainMessage(281, item));
	}
}
