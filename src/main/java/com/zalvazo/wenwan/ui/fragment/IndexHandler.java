/*
 * Turns integer message codes into IndexFragment UI actions: 0 and 1 show and cancel the loading
 * dialog, 4 shows a network-error toast, 26 ends the refresh indicator, 27 reloads index data and
 * 57 handles a tapped ad. Codes not listed are ignored.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.util.AppSession;

class IndexHandler extends Handler {
	final IndexFragment fragment;

	IndexHandler(IndexFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			/* 显示对话框 */
			fragment.loadingDialog.show();
			break;
		case 1:
			/* 判断是否在显示，并且取消对话框 */
			if (fragment.loadingDialog.isDialogShowing()) {
				fragment.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
			break;
		case 26:
			fragment.stopIndexRefreshing();
			break;
		case 27:
			fragment.refreshIndexData();
			break;
		// The payload must be a MainADImage, the object BannerClickListener sends with this code.
		case 57:
			IndexFragment.handleAdClick(fragment, (MainADImage) msg.obj);
			break;
		}
	}
}
