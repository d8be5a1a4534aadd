/*
 * Turns each message handed to this handler into an action on ProductImageTextChangeActivity: 0
 * shows and 1 cancels the loading dialog, 4 shows a network error toast, and 211 passes the
 * deleted photo in obj to onPhotoDeleted. 307 is a successful update: it toasts, returns RESULT_OK
 * and finishes. 309 means the query result is ready and calls fillProductData.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.util.AppSession;

class ProductImageTextChangeHandler extends Handler {

	final ProductImageTextChangeActivity activity;

	ProductImageTextChangeHandler(ProductImageTextChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			case 0: // Open Dialog

				activity.loadingDialog.show();
				break;
			case 1: // Close Dialog

				// Cancel is called only when the dialog is showing, so a repeated close message
				// does nothing.
				if (activity.loadingDialog.isDialogShowing()) {
					activity.loadingDialog.cancel();
				}

				break;
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
				break;
				case 211:
					activity.onPhotoDeleted((PhotoEntity) msg.obj);
					break;
				case 307:
					Toast.makeText(AppSession.getContext(),R.string.change_success, Toast.LENGTH_SHORT).show();
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					break;
			case 309:
				activity.fillProductData();
				break;

		}

	}

}
