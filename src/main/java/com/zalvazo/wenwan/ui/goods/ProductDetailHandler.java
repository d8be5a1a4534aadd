/*
 * Dispatches messages posted to the product detail screen's handler onto ProductDetailActivity.
 * Codes 0 and 1 show and cancel its loading dialog, and 4 shows a network error toast. Code 66
 * shows empty images, 67 shows the loaded detail, and 252 opens the photo pager at the position
 * carried in the message. Unknown codes fall to the default branch and do nothing.
 */
package com.zalvazo.wenwan.ui.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ProductDetailHandler extends Handler {

    final ProductDetailActivity activity;

    ProductDetailHandler(ProductDetailActivity productDetailActivity) {
        super();
        activity = productDetailActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
            	activity.loadingDialog.show();
            	return;
            
            case 1:
            	if (activity.loadingDialog.isDialogShowing()) {
            		activity.loadingDialog.cancel();
            	}
            	return;
                
            case 252:
                // The sender must put an Integer in obj for this code; any other type makes the
                // cast throw.
                activity.openPhotoPager((Integer) message.obj);
                return;

            case 67:
                activity.showProductDetail();
                return;
                
            case 4:
                Toast.makeText(AppSession.getContext(),
                        R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                return;
                
            case 66:
                activity.showEmptyImages();
                return;
                
            default:
                return;
        }
    }
}
