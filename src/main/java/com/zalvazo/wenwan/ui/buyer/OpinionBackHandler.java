/*
 * Applies messages to OpinionBackActivity. Codes 0 and 1 show and hide its progress dialog, and 4
 * shows a network error toast. Code 187 shows a submit-success toast and then closes the activity;
 * other codes are ignored.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class OpinionBackHandler extends Handler {
    final OpinionBackActivity activity;

    OpinionBackHandler(OpinionBackActivity activity) {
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
            case 187:
                Toast.makeText(AppSession.getContext(), R.string.submit_success, Toast.LENGTH_SHORT).show();
                // The toast is built with the application context from AppSession before finish()
                // runs, so it is not tied to the closing activity.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
