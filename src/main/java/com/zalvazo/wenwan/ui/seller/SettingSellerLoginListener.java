/*
 * On click, logs the current account out through the activity, opens LoginActivity with two
 * boolean extras set, and finishes the settings screen so the user goes back to login rather than
 * to it.
 */
package com.zalvazo.wenwan.ui.seller;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalvazo.wenwan.ui.login.LoginActivity;

/**
 * 卖家管理-注销当前卖家监听器
 * 
 */
class SettingSellerLoginListener implements DialogInterface.OnClickListener {

	// 数据
	final SettingSellerActivity activity;

	// 方法
	SettingSellerLoginListener(SettingSellerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.logoutAccount();
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("iscenter_login", true);
		intent.putExtra("isseller_login", true);
		activity.startActivity(intent);
		// Finishing after startActivity removes this screen from the back stack.
		activity.finish();
	}

}
