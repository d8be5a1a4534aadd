/*
 * Turns messages posted to this handler into UI actions on a ShopManagerActivity: code 0 shows its
 * progress dialog, 1 cancels it, 4 shows a short network-error toast, 241 fills the shop details
 * through fillShopInfo, and 243 closes the activity. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ShopManagerHandler extends Handler {
	final ShopManagerActivity activity;
	ShopManagerHandler(ShopManagerActivity shopManagerActivity) {
		this.activity = shopManagerActivity;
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
			case 241:
				activity.fillShopInfo();
				break;
			case 243:
				activity.finish();
				break;
		}
	}
}
