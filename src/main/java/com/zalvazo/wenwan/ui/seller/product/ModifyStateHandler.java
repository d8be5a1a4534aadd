/*
 * Handles main-thread messages for the product state-change screen. What 0 shows its loading
 * dialog, 1 closes it if open, and 4 shows a network-error toast. 284 shows a success toast,
 * returns RESULT_OK with the intent that started the screen, and closes the screen.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ModifyStateHandler extends Handler {
	final ProductModifyStateActivity activity;

	ModifyStateHandler(ProductModifyStateActivity activity) {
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
		case 284:
			Toast.makeText(AppSession.getContext(), R.string.change_success, Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
		}
	}
}
