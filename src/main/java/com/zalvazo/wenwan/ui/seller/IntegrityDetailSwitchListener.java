/*
 * Forwards each click to the activity's confirmation dialog, passing integrityToggle's checked
 * state at that moment.
 */
package com.zalvazo.wenwan.ui.seller;

import android.view.View;

class IntegrityDetailSwitchListener implements View.OnClickListener {
	
	final IntegrityDetailActivity activity;
	
	IntegrityDetailSwitchListener(IntegrityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirmDialog(activity.integrityToggle.isChecked());
	}
	
}
