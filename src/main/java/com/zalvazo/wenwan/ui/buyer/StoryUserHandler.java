/*
 * Applies posted messages to StoryUserActivity. Codes 0, 1 and 4 handle the dialog and network
 * toast as the other handlers do. Code 176 updates the refresh time, 177 refreshes data, 203
 * confirms deleting a StoryItem, 205 removes the selection, and 228 opens the photo pager with an
 * Integer.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.util.AppSession;

class StoryUserHandler extends Handler {
    final StoryUserActivity activity;

    StoryUserHandler(StoryUserActivity activity) {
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
            case 176:
                activity.updateRefreshTime();
                break;
            case 177:
                activity.refreshData();
                break;
            case 205:
                activity.removeSelectedStory();
                break;
            case 203:
                activity.confirmDelete((StoryItem) msg.obj);
                break;
            case 228:
                // msg.obj must hold an Integer for 228 and a StoryItem for 203; any other type
                // makes the cast throw ClassCastException.
                activity.openPhotoPager((Integer) msg.obj);
                break;
            default:
                break;
        }
    }

}
