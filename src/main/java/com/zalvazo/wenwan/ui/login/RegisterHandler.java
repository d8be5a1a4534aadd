/*
 * Translates message codes from the registration requests into RegisterActivity actions. Codes 0
 * and 1 show and hide the progress dialog, 4 shows a network-error toast, 40 returns RESULT_OK and
 * closes, 54 opens the seller follow-up screen, and 189 opens the protocol page.
 */
package com.zalvazo.wenwan.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class RegisterHandler extends Handler {
	final RegisterActivity activity;
	
	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
				break;
			case 40:
				activity.setResult(Activity.RESULT_OK, activity.getIntent());
				activity.finish();
				break;
			case 54:
				// Request code 324 is the value that RegisterActivity.onActivityResult checks in
				// order to close registration once the seller step returns OK.
				activity.startActivityForResult(new Intent(activity, RegisterSellerNextActivity.class), 324);
				break;
			case 189:
				activity.openProtocolPage();
				break;
			case 0:
				// 显示progressDialog
				activity.progressDialog.show();
				break;
			case 1:
				if (activity.progressDialog.isDialogShowing()) {
					activity.progressDialog.cancel();
				}
				break;
		}
	}
}
