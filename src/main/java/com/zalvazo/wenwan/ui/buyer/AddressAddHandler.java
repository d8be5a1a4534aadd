/*
 * Turns messages posted to it into actions on the address-add screen: it shows or cancels the
 * loading dialog, returns RESULT_OK with the launching intent and closes the screen, or shows a
 * network-error toast.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class AddressAddHandler extends Handler {
	final AddressAddActivity activity;

	AddressAddHandler(AddressAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only the codes 0, 1, 103 and 4 are acted on. Any other what value falls through to
		// default and is ignored.
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;

		case 1:
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		case 103:
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
