/*
 * Maps message codes to the shop collection fragment's UI actions: 0 shows the loading dialog, 1
 * dismisses it if showing, 4 toasts a network error, 86 or 87 reload the shop list, 90 deletes a
 * shop and 322 opens the ShopCollect it carries.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopCollect;
import com.zalvazo.wenwan.util.AppSession;

class ShopCollectHandler extends Handler {
	final ShopCollectFragment fragment;

	ShopCollectHandler(ShopCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:
			fragment.loadingDialog.show();
			break;
		case 1:
			if (fragment.loadingDialog.isDialogShowing()) {
				fragment.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case 86:
			fragment.reloadShops();
			break;
		case 87:
			fragment.reloadShops();
			break;
		case 90:
			fragment.deleteShop();
			break;
		case 322:
			fragment.openShop((ShopCollect) msg.obj);
			break;
		default:
			break;
		}
	}
}
