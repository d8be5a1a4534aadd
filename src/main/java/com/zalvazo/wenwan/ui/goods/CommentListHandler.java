/*
 * Routes messages posted to the comment list screen's handler onto that activity on the main
 * thread. Code 0 shows the activity's loading dialog and 1 cancels it. Code 4 shows a network
 * error toast, and 170 and 171 both call onCommentsLoaded. Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class CommentListHandler extends Handler {
    final CommentListActivity activity;

    CommentListHandler(CommentListActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.loadingDialog.show();
                return;

            case 1:
                // The showing check lets an end-of-loading message arrive when no show message
                // came first.
                if (activity.loadingDialog.isDialogShowing()) {
                    activity.loadingDialog.cancel();
                }
                return;
              
            case 4:
                 Toast.makeText(AppSession.getContext(),
                         R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                 return;  
                 
            case 170:
            	activity.onCommentsLoaded();
            	return;
            	
            case 171:
            	activity.onCommentsLoaded();
            	return;
        }
     }
    }
