/*
 * Turns message codes posted to it into UI changes on ChangePasswordActivity. Codes 0 and 1 show
 * and hide the activity's progress dialog, 4 shows a network-error toast, and 40 and 227 both show
 * the success toast and close the screen.
 */
package com.zalvazo.wenwan.ui.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ChangePasswordHandler extends Handler {
	final ChangePasswordActivity activity;
	
	ChangePasswordHandler(ChangePasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
				break;
			case 40:
				Toast.makeText(activity, R.string.change_pass_success, Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
			case 227:
				Toast.makeText(activity, R.string.change_pass_success, Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
			case 0:
				// 显示progressDialog
				activity.progressDialog.show();
				break;
			case 1:
				// Cancels only when the dialog is showing, so a code 1 with no earlier code 0
				// changes nothing.
				if (activity.progressDialog.isDialogShowing()) {
					activity.progressDialog.cancel();
				}
				break;
		}
	}
}
