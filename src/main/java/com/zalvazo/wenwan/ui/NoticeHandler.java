/*
 * Turns codes posted to it into NoticeActivity UI actions: 0 shows the progress dialog, 1 cancels
 * it only if it is showing, 4 shows a network-error toast, and both 31 and 32 redisplay the
 * notices; other codes are ignored.
 */
package com.zalvazo.wenwan.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class NoticeHandler extends Handler{
	
	final NoticeActivity activity;
	
	NoticeHandler(NoticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			if(activity.progressDialog.isDialogShowing()){
				activity.progressDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case 31:
			activity.showNotices();
			break;
		case 32:
			activity.showNotices();
			break;
		default:
			break;
		}
	}
}
