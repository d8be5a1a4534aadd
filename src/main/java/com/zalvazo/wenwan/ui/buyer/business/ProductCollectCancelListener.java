/*
 * Dialog button listener that only dismisses the dialog, leaving the product collection unchanged.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.DialogInterface;

class ProductCollectCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final ProductCollectFragment fragment;

	ProductCollectCancelListener(ProductCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
