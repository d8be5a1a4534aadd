/*
 * Turns messages sent to the login screen's handler into actions on the owning LoginActivity: a
 * network-error toast, the activity's buyer-chat and auto-login steps, opening the seller
 * registration follow-up screen, and showing or cancelling its progress dialog.
 */
package com.zalvazo.wenwan.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class LoginHandler extends Handler {
	final LoginActivity activity;
	
	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Any code not listed here is ignored.
		switch (msg.what) {
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
				break;
			case 36:
				activity.loginBuyerChat();
				break;
			case 52:
				activity.autoLogin();
				break;
			case 64:
				// The follow-up screen is started for a result with request code 400, so its
				// answer comes back to the activity's onActivityResult.
				activity.startActivityForResult(new Intent(activity, RegisterSellerNextActivity.class), 400);
				
				break;
			case 0:
				// 显示progressDialog
				activity.progressDialog.show();
				break;
			case 1:
				// The dialog is cancelled only if it is still showing.
				if (activity.progressDialog.isDialogShowing()) {
					activity.progressDialog.cancel();
				}
				break;
		}
	}
}
