/*
 * Turns messages posted to this handler into UI actions on a SellerCouponsActivity: code 0 shows
 * its progress dialog, 1 cancels it, and 4 shows a short network-error toast. Codes 247 and 248
 * both reload the coupon list through refreshList. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class SellerCouponsHandler extends Handler {
	final SellerCouponsActivity activity;
	SellerCouponsHandler(SellerCouponsActivity sellerCouponsActivity) {
		this.activity = sellerCouponsActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.progressDialog.show();
				break;
			case 1:
				// Cancel runs only while the dialog reports it is showing.
				if (this.activity.progressDialog.isDialogShowing()) {
					this.activity.progressDialog.cancel();
				}
				break;
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT)
						.show();
				break;
			case 247:
				activity.refreshList();
				break;
			case 248:
				activity.refreshList();
				break;
		}
	}
}
