/*
 * Dialog click listener whose click does nothing, so choosing this button leaves the current
 * seller account logged in.
 */
package com.zalvazo.wenwan.ui.seller;

import android.content.DialogInterface;

/**
 * 卖家管理-取消注销监听器
 * 
 */
class SettingSellerCancelListener implements DialogInterface.OnClickListener {

	// 数据
	final SettingSellerActivity activity;

	// 方法
	SettingSellerCancelListener(SettingSellerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
