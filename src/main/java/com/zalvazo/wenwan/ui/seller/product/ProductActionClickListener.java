/*
 * Dialog button listener that asks the shared ProductSellerManager to delete the product of the
 * item it was built with, sending the outcome to the list screen's handler.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.seller.ProductSellerItem;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSellerManager;

class ProductActionClickListener implements DialogInterface.OnClickListener {

	final ProductManagerListActivity activity;
	private final ProductSellerItem item;

	ProductActionClickListener(ProductManagerListActivity activity, ProductSellerItem item) {
		this.activity = activity;
		this.item = item;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so any button wired to this listener starts the delete.
		ProductSellerManager.getInstance().setHandler(activity.handler).deleteProduct(item.getProductId());
	}

}
