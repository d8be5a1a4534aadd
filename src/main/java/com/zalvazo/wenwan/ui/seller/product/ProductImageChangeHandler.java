/*
 * Dispatches numbered messages to ProductImageChangeActivity on the main thread. It opens and
 * closes the loading dialog and toasts network errors. It passes photo clicks carrying a
 * PhotoEntity in msg.obj to the activity, appends product images and removes the selected photo.
 * On a change success it finishes with RESULT_OK.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.util.AppSession;

class ProductImageChangeHandler extends Handler {

	final ProductImageChangeActivity activity;

	ProductImageChangeHandler(ProductImageChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 0: // Open Dialog

			activity.loadingDialog.show();
			break;
		case 1: // Close Dialog

			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}

			break;
		case 4:
			Toast.makeText(AppSession.getContext(),R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
			case 211:
				activity.handlePhotoClick((PhotoEntity)msg.obj);
				break;
			case 295:
				activity.appendProductImages();
				break;
			case 297:
				// Removes the activity's selectedPhoto rather than anything in msg.obj, so that
				// field has to be set before this message arrives.
				activity.removePhoto( activity.selectedPhoto);
				break;
			case 293:
				Toast.makeText(AppSession.getContext(),R.string.change_success, Toast.LENGTH_SHORT).show();
				activity.setResult(activity.RESULT_OK, activity.getIntent());
				activity.finish();
				break;
		}

	}

}
