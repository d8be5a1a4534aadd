/*
 * Drives StoryIssueActivity from posted messages. Codes 0 and 1 control the progress dialog, 4 and
 * 321 show network and submit-failure toasts, 211 removes a photo, and 213 and 215 run photo
 * upload steps.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.util.AppSession;

class StoryIssueHandler extends Handler {
    final StoryIssueActivity activity;

    StoryIssueHandler(StoryIssueActivity activity) {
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
            case 213:
                // Code 213 gathers photos with getValidPhotos before the first uploadNext, while
                // 215 calls uploadNext alone without gathering again.
                activity.getValidPhotos();
                activity.uploadNext();
                break;
            case 215:
                activity.uploadNext();
                break;
            case 211:
                // msg.obj must be a PhotoEntity or null, otherwise the cast throws
                // ClassCastException.
                activity.removePhoto((PhotoEntity) msg.obj);
                break;
            case 321:
                Toast.makeText(AppSession.getContext(), R.string.submit_fail, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
