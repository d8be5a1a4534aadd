/*
 * Dialog click handler that finishes the MainActivity and then calls AppSession.exitApp, whichever
 * button triggered it.
 */
package com.zalvazo.wenwan.ui;

import android.content.DialogInterface;

import com.zalvazo.wenwan.util.AppSession;

class MainExitListener implements DialogInterface.OnClickListener{

	final MainActivity activity;
	MainExitListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		AppSession.exitApp();
	}
	
}
