/*
 * Handles messages for the logistics screen. Codes 0 and 1 show and hide the activity's progress
 * dialog, 4 shows a network-error toast, and 160 has the activity render its logistics page. Any
 * other code is ignored.
 */
package com.zalvazo.wenwan.ui.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class OrderLogisticsHandler extends Handler {

	final OrderLogisticsActivity activity;

	OrderLogisticsHandler(OrderLogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			// The dialog is cancelled only when it is showing, so a 1 that has no matching 0 does
			// nothing.
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		/*
		 * 提示网络连接异常
		 */
		case 4:
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 160:
			activity.showLogisticsPage();
			break;
		}
	}
}
