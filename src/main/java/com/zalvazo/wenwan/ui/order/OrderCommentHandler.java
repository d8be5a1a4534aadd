/*
 * Handles messages for the order-comment screen on the handler's thread. Code 0 shows and 1 hides
 * the activity's progress dialog, and 4 shows a network-error toast. Code 155 shows a success
 * toast, returns RESULT_OK to the caller and closes the activity. Other codes are ignored.
 */
package com.zalvazo.wenwan.ui.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class OrderCommentHandler extends Handler {

	final OrderCommentActivity activity;

	OrderCommentHandler(OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			// The dialog is cancelled only if it is showing, so a 1 that arrives without a 0 does
			// nothing.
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
		case 155:
			Toast.makeText(AppSession.getContext(),
					R.string.order_comment_success, Toast.LENGTH_SHORT).show();
			// The activity's starting intent is sent back as the result data, so the caller gets
			// its own extras back.
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		}
	}
}
