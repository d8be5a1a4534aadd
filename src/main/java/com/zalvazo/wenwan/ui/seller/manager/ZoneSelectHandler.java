/*
 * Turns messages posted to this handler into UI actions on a ZoneSelectActivity: code 0 shows its
 * progress dialog, 1 cancels it, and 4 shows a short network-error toast. Codes 234, 236 and 238
 * tell the activity to display the provinces, cities or districts that CityZoneBusiness now holds.
 * Any other code is ignored.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ZoneSelectHandler extends Handler {
	final ZoneSelectActivity activity;
	ZoneSelectHandler(ZoneSelectActivity zoneSelectActivity) {
		this.activity = zoneSelectActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.progressDialog.show();
				break;
			case 1:
				// Cancel runs only while the dialog reports it is showing.
				if (this.activity.progressDialog.isDialogShowing()) {
					this.activity.progressDialog.cancel();
				}
				break;
			case 4:
				Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT)
						.show();
				break;
			case 234:
				activity.showProvinces();
				break;
			case 236:
				activity.showCities();
				break;
			case 238:
				activity.showDistricts();
				break;
		}
	}
}
