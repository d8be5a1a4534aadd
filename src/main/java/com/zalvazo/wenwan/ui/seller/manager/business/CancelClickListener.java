/*
 * Cancel-button listener for the date-time picker dialog; clicking it writes nothing back, so the
 * picked time is dropped.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final DateTimePicker picker;

	CancelClickListener(DateTimePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
