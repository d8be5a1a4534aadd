/*
 * Confirms a dialog choice by passing "1" when checked was true, or "0" otherwise, to
 * PayTypeManager.changeSevenReturn, after setting the owning activity's handler on that shared
 * manager.
 */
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
		PayTypeManager.getInstance().setHandler(activity.handler).changeSevenReturn(checked ? "1" : "0");
	}
	
}
