/*
 * Confirm-button listener for the date-time picker dialog that copies the picker's formatted time
 * into the given TextView when clicked.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.content.DialogInterface;
import android.widget.TextView;

class ConfirmClickListener implements DialogInterface.OnClickListener{

	final DateTimePicker picker;
	private final TextView view;
	
	ConfirmClickListener(DateTimePicker picker,final TextView view) {
		this.picker = picker;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.setText(picker.formattedTime);
	}
}
