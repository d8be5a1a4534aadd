/*
 * Passes order-submission messages on to SubmitOrderActivity. Codes 0 and 1 show and hide its
 * loading dialog, and 107 and 108 pick the no-address or the address view. Code 125 calls
 * onOrderCreated, 130 refreshes the pay types, and 132 applies the pay type carried in the
 * message.
 */
package com.zalvazo.wenwan.ui.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.util.AppSession;

class SubmitOrderHandler extends Handler {

	final SubmitOrderActivity activity;

	SubmitOrderHandler(SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingDialog.show();
			break;
		case 1:
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			// Submission is enabled again, so a failed request does not leave the submit action
			// blocked.
			activity.submitEnabled = true;
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 107:
			activity.showNoAddress();
			break;
		case 108:
			activity.showAddress();
			break;
		/*
		 * 下单成功，跳转到订单详情或待支付页面
		 */
		case 125:
			activity.onOrderCreated();
			break;
		case 130:
			activity.refreshPayTypes();
			break;
		case 132:
			// For code 132, msg.obj must be a ShopPayType, or the cast throws ClassCastException;
			// a null passes the cast.
			ShopPayType shopPayType = (ShopPayType) msg.obj;
			activity.applyPayType(shopPayType);
			break;
		}

	}
}
