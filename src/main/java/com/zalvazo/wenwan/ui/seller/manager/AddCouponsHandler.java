/*
 * Turns messages posted to this handler into UI actions on an AddCouponsActivity: code 0 shows its
 * progress dialog, 1 cancels it, 4 shows a short network-error toast, and 250 ends the activity.
 * Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class AddCouponsHandler extends Handler {
	final AddCouponsActivity activity;
	AddCouponsHandler(AddCouponsActivity addCouponsActivity) {
		this.activity = addCouponsActivity;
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
			case 250:
				// The caller gets RESULT_OK together with the intent that started this activity.
				activity.setResult(Activity.RESULT_OK, activity.getIntent());
				activity.finish();
				break;
		}
	}
}
