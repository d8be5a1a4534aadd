/*
 * Routes update-check and download messages to UpdateChecker by switching on msg.what, and casts
 * msg.obj to the type each case expects. A mismatched object throws ClassCastException. Unmatched
 * codes are ignored.
 */
package com.zalvazo.wenwan.service.version;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.data.VersionData;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;

class UpdateHandler extends Handler{
	final UpdateChecker checker;
	UpdateHandler(UpdateChecker checker){
		this.checker = checker;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UpdateChecker.CHECK_VERSION:
			checker.handleVersionData((VersionData)msg.obj);
			break;
		case UpdateChecker.DOWNLOAD_DONE:
			// Closes the progress dialog before installing the APK found at the path carried in
			// msg.obj.
			checker.progressDialog.cancel();
			checker.progressDialog.dismiss();
			CommonUtils.installApk(checker.activity, (String)msg.obj);
			break;
		case UpdateChecker.DOWNLOAD_PROGRESS:
			checker.updateProgress((Integer)msg.obj);
			break;
		// Dismisses the dialog and shows the network-exception toast.
		case 4:
			checker.progressDialog.dismiss();
			Toast.makeText(checker.activity, 
					AppSession.getContext().getResources().getString(R.string.network_connection_exception),Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
