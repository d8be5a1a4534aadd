/*
 * Turns numbered messages from background work into UI actions on ProductChangeActivity: showing
 * or hiding its loading dialog, toasting a network error, refilling product data, or closing the
 * screen. On a change success it sets RESULT_OK with the activity's own intent before finishing,
 * so the caller's onActivityResult sees the edit.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ProductChangeHandler extends Handler {

	final ProductChangeActivity activity;

	ProductChangeHandler(ProductChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			case 0: // Open Dialog

				activity.loadingDialog.show();
				break;
			case 1: // Close Dialog

				// Guarded so that a close message arriving with no dialog showing does nothing.
				if (activity.loadingDialog.isDialogShowing()) {
					activity.loadingDialog.cancel();
				}

				break;
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
				break;
				case 293:
					Toast.makeText(AppSession.getContext(),R.string.change_success, Toast.LENGTH_SHORT).show();
					activity.setResult(activity.RESULT_OK, activity.getIntent());
					activity.finish();
					break;
			case 288:
				activity.fillProductData();
				break;
			case  291:
				activity.finish();
				break;
		}

	}

}
