/*
 * Dialog click listener that, whatever button triggers it, finishes the seller-center activity and
 * then asks AppSession to exit the whole app.
 */
package com.zalvazo.wenwan.ui.seller;

import android.content.DialogInterface;

import com.zalvazo.wenwan.util.AppSession;

/**
 * 退出确认监听器
 * 
 */
class SellerCenterExitListener implements DialogInterface.OnClickListener {

	// 数据
	final SellerCenterActivity activity;

	SellerCenterExitListener(SellerCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		AppSession.exitApp();
	}
}
