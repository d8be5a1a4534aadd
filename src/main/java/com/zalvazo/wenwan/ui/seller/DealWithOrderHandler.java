/*
 * Routes messages by their what code to drive the order-handling screen: shows or dismisses its
 * loading dialog, clears its submitting flag, toasts a network error, or closes it with RESULT_OK.
 */
package com.zalvazo.wenwan.ui.seller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class DealWithOrderHandler extends Handler {

	final DealWithOrderActivity activity;
	
	DealWithOrderHandler(DealWithOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingDialog.show();
			break;
		case 1:
			// Clears the flag so another submit can start.
			activity.submitting = false;
			// Cancels only when the dialog is actually showing.
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception,
					Toast.LENGTH_SHORT).show();
			break;
		case 265:
			activity.setResult(DealWithOrderActivity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		default:
			break;
		}
	}

}
