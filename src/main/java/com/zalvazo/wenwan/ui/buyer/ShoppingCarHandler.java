/*
 * Turns messages into ShoppingCarActivity actions: the progress-dialog and network-toast codes,
 * list refreshes, and per-item actions that take a ShoppingCarItem from msg.obj. Unknown codes are
 * ignored.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.util.AppSession;

class ShoppingCarHandler extends Handler {
    final ShoppingCarActivity activity;

    ShoppingCarHandler(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.progressDialog.show();
                break;
            case 1:
                if (activity.progressDialog.isDialogShowing()) {
                    activity.progressDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                break;
            // Codes 98 and 99 both lead to refreshList, while 125 calls onRefresh, a separate
            // activity method.
            case 98:
                activity.refreshList();
                break;
            case 99:
                activity.refreshList();
                break;
            case 122:
                // Codes 122 and 123 require msg.obj to be a ShoppingCarItem or null; any other
                // object makes the cast throw ClassCastException.
                activity.confirmDelete((ShoppingCarItem) msg.obj);
                break;
            case 123:
                activity.submitOrder((ShoppingCarItem) msg.obj);
                break;
            case 125:
                activity.onRefresh();
                break;
            default:
                break;
        }
    }
}
