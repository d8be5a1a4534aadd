/*
 * Turns message codes into actions on the integrity-detail screen: 0 and 1 show and cancel its
 * loading dialog, 4 toasts a network error, 334 closes the screen, and 336 passes the message
 * payload to setToggleChecked.
 */
package com.zalvazo.wenwan.ui.seller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class IntegrityDetailHandler extends Handler {

	final IntegrityDetailActivity activity;
	
	IntegrityDetailHandler(IntegrityDetailActivity activity) {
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
		case 334:
			activity.finish();
			break;
		case 336:
			// obj must hold a String here, or the cast throws.
			activity.setToggleChecked((String) msg.obj);
			break;
		default:
			break;
		}
	}

}
