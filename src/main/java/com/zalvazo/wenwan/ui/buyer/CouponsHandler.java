/*
 * Routes messages posted to this handler onto CouponsActivity. Four codes redraw the coupon list;
 * others mark a coupon received, open a clicked coupon, show or hide the progress dialog, or toast
 * a network error. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.util.AppSession;

class CouponsHandler extends Handler {
    final CouponsActivity activity;

    CouponsHandler(CouponsActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 127:
            case 128:
            case 136:
            case 137:
                activity.showCoupons();
                break;
            case 220:
                activity.markCouponReceived();
                break;
            case 221:
                // For this code msg.obj must hold a CouponsItem, or the cast throws
                // ClassCastException.
                activity.onCouponClick((CouponsItem) msg.obj);
                break;
            case 0:
                activity.progressDialog.show();
                break;
            case 1:
                // Cancels only while the dialog is showing, so the call is skipped when it is
                // already closed.
                if (activity.progressDialog.isDialogShowing())
                    activity.progressDialog.cancel();
                break;
            case 4:
                Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
