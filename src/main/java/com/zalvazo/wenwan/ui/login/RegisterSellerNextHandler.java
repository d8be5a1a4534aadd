/*
 * Handles message codes for RegisterSellerNextActivity. Codes 0 and 1 show and hide its progress
 * dialog, 4 shows a network-error toast, and 56 returns RESULT_OK to the caller and finishes.
 */
package com.zalvazo.wenwan.ui.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;

class RegisterSellerNextHandler extends Handler {
	final RegisterSellerNextActivity activity;
	
	RegisterSellerNextHandler(RegisterSellerNextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 4:
				Toast.makeText(activity, activity.getString(R.string.network_connection_exception), Toast.LENGTH_SHORT).show();
				break;
			case 56:
				// This RESULT_OK is what lets RegisterActivity's handler for request code 324
				// close the registration screen as well.
				activity.setResult(Activity.RESULT_OK, activity.getIntent());
				activity.finish();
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
