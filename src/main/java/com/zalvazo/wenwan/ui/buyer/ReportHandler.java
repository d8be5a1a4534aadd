/*
 * Routes messages for ReportActivity. Codes 0 and 1 show and hide its progress dialog, 4 shows a
 * network error toast, and 184 closes the activity without any toast; any other code is ignored.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ReportHandler extends Handler {
    final ReportActivity activity;

    ReportHandler(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.progressDialog.show();
                break;
            case 1:
                // Guarded so a hide code arriving when no dialog is open does nothing.
                if (activity.progressDialog.isDialogShowing()) {
                    activity.progressDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                break;
            case 184:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
