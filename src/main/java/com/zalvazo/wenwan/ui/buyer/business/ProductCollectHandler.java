/*
 * Maps message codes to the product collection fragment's UI actions: 0 shows the loading dialog,
 * 1 dismisses it, 4 shows a network error toast, 82 or 83 reload the products, 323 opens a detail
 * page and 74 confirms and applies a deletion.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.util.AppSession;

class ProductCollectHandler extends Handler {
	final ProductCollectFragment fragment;

	ProductCollectHandler(ProductCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:
			fragment.loadingDialog.show();
			break;
		case 1:
			// Cancels only a showing dialog, so a 1 with no earlier 0 does nothing.
			if (fragment.loadingDialog.isDialogShowing()) {
				fragment.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case 82:
			fragment.reloadProducts();
			break;
		case 83:
			fragment.reloadProducts();
			break;
		case 323:
			// The message object is the tapped ProductItem, as ProductImageClickListener sends it.
			fragment.openDetail((ProductItem)msg.obj);
			break;
		case 74:
			Toast.makeText(fragment.getActivity(), R.string.del_success, Toast.LENGTH_SHORT).show();
			fragment.deleteProduct();
			break;
		default:
			break;
		}
	}
}
