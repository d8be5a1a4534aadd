package com.zalvazo.wenwan.ui.seller;

import android.content.DialogInterface;

import com.zalvazo.wenwan.ui.seller.story.PayTypeManager;

class IntegrityDetailConfirmListener implements DialogInterface.OnClickListener {

	final IntegrityDetailActivity activity;
		
	private final boolean checked;
	
	IntegrityDetailConfirmListener(IntegrityDetailActivity activity, boolean checked) {
		this.activity = activity;
		this.checked = checked;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String integrityStatus = (checked ? "1" : "0");
		PayTypeManager.getInstance().setHandler(activity.handler).changeSevenReturn(integrityStatus);
	}
	
}
