/*
 * Maps numbered messages from background work to actions on ProductManagerListActivity. Beyond the
 * shared dialog and network-error codes, several codes redisplay or reload the product list. One
 * code opens ProductSelectSortActivity for a result. The rest hand a ProductSellerItem or String
 * from msg.obj to the activity's edit, image, image-text, state, delete or cannot-add methods.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.ProductSellerItem;
import com.zalvazo.wenwan.util.AppSession;

class ProductManagerHandler extends Handler {

	final ProductManagerListActivity activity;

	ProductManagerHandler(ProductManagerListActivity activity) {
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
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
				break;
				case 276:
					activity.showProducts();
					break;
				case 277:
					activity.showProducts();
					break;
				case 331:
					// Started for a result with request code 325, so the list activity can tell
					// this return apart from its other launches.
					activity.startActivityForResult(new Intent(activity, ProductSelectSortActivity.class), 325);
					break;
				case 301:
					activity.reloadProducts();
					break;
				case 303:
					activity.reloadProducts();
					break;
				case 289:
					// These cases cast msg.obj without checking, so the sender must put an object
					// of the matching type there.
					activity.openEdit((ProductSellerItem)msg.obj);
					break;
				case 295:
					activity.openImageEdit((ProductSellerItem)msg.obj);
					break;
				case 304:
					activity.openImageTextEdit((ProductSellerItem)msg.obj);
					break;
				case 281:
					activity.changeState((ProductSellerItem)msg.obj);
					break;
				case 278:
					activity.onDeleteClick((ProductSellerItem)msg.obj);
					break;
				case 332:
					activity.showCannotAddDialog((String)msg.obj);
					break;
				case 280:
					Toast.makeText(AppSession.getContext(), R.string.del_success, Toast.LENGTH_SHORT).show();
					activity.reloadProducts();
					break;
		}

	}

}
