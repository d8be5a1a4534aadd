/*
 * Dispatches main-thread messages for the category selection screen. Codes 0 and 1 show and close
 * the loading dialog, and 4 shows a network-error toast. Codes 30, 197 and 270 call the screen's
 * loadRootSorts, refreshSorts and confirmSelection. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class SelectSortHandler extends Handler {
	final ProductSelectSortActivity activity;

	SelectSortHandler(ProductSelectSortActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            	activity.loadingDialog.show();
                break;
            case 1:
                // The cancel runs only while the dialog is showing, so a close message that
                // arrives with nothing open does nothing.
                if (activity.loadingDialog.isDialogShowing())
                	activity.loadingDialog.cancel();
                break;
            case 4:
                Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                break;
            case 30:
            	activity.loadRootSorts();
            	break;
            case 197:
            	activity.refreshSorts();
            	break;
            case 270:
            	activity.confirmSelection();
            	break;
        }
    }
}
