/*
 * Turns message codes into actions on the payment-type screen: 0 and 1 show and cancel its loading
 * dialog, 4 toasts a network error, 311 asks the activity to load pay types, and 313 toasts a
 * success message and then closes the screen.
 */
package com.zalvazo.wenwan.ui.seller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class PayTypeHandler extends Handler {

	final PayTypeActvity activity;
	
	PayTypeHandler(PayTypeActvity activity) {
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
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception,
					Toast.LENGTH_SHORT).show();
			break;
		case 311:
			activity.loadPayTypes();
			break;
		case 313:
			Toast.makeText(AppSession.getContext(), R.string.setting_success,
					Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		default:
			break;
		}
	}

}
