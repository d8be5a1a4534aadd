/*
 * Dialog button listener that only dismisses the dialog, leaving the collected shop in place.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.DialogInterface;

class ShopCollectCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final ShopCollectFragment fragment;

	ShopCollectCancelListener(ShopCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
