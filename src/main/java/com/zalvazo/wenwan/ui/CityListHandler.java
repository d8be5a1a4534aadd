/*
 * Maps message codes posted to it onto actions on a CityListActivity: 0 shows its progress dialog,
 * 1 cancels it only if it is showing, 4 shows a network-error toast, and 315 reloads the city
 * list; any other code is ignored.
 */
package com.zalvazo.wenwan.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class CityListHandler extends Handler{
	
	final CityListActivity activity;
	
	CityListHandler(CityListActivity activity){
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
		case 315:
			activity.loadCityList();
			break;
		default:
			break;
		}
	}
}
