/*
 * Maps CustomerManager's callback codes to fragment UI actions: 0 shows the loading dialog, 1
 * hides it if it is showing, 4 shows a network-error toast, and both the empty and finished load
 * results redraw the list through refreshUi.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class CustomerCenterHandler extends Handler {

	final CustomerCenterFragment fragment;

	CustomerCenterHandler(CustomerCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			fragment.loadingDialog.show();
			break;
		case 1:
			if (fragment.loadingDialog.isDialogShowing()) {
				fragment.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case CustomerManager.R_LOAD_EMPTY:
			fragment.refreshUi();
			break;
		case CustomerManager.R_LOAD_FINISH:
			fragment.refreshUi();
			break;
		default:
			break;
		}
	}
}
