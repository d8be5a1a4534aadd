/*
 * Handles the confirm button of the registration dialog by calling doRegister, which sends the
 * buyer or seller request.
 */
package com.zalvazo.wenwan.ui.login;

import android.content.DialogInterface;

class RegisterConfirmListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	
	RegisterConfirmListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.doRegister();
	}
}
