/*
 * Updates the order-detail screen from messages. Codes 0 and 1 show and hide the progress dialog,
 * 4 shows a network-error toast, and 134 has the activity render the detail. Codes 162 and 340
 * both change the shared OrderCountManager counts and hide the state button. Other codes are
 * ignored.
 */
package com.zalvazo.wenwan.ui.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.util.AppSession;

class OrderDetailHandler extends Handler {

	final OrderDetailActivity activity;

	OrderDetailHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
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
		case 134:
			activity.showDetail();
			break;
		case 162:
			// Code 162 clears all cached counts instead of adjusting a single one.
			OrderCountManager.getInstance().clearOrderCount();
			Toast.makeText(AppSession.getContext(),
					R.string.order_change_success, Toast.LENGTH_SHORT).show();
			
			activity.stateButton.setVisibility(View.GONE);
			break;
		case 340 :
			int paymentCount = OrderCountManager.
					getInstance().getOrderCount().getPayment();
			// The zero check keeps the payment count from going negative: a count of 1 becomes 0,
			// and a count of 0 stays 0.
			if (paymentCount != 0) {
				paymentCount --;
				OrderCountManager.getInstance()
				.getOrderCount().setPayment(paymentCount);
			}
			
			activity.stateButton.setVisibility(View.GONE);
			// After code 340 the state label shows the order_state_1 string.
			activity.stateText.setText(R.string.order_state_1);
			break;
		}
	}

}
