/*
 * Callback for passing a new integer status to a listener.
 */
package com.zalvazo.wenwan.ui.buyer.business;

public interface OnStatusCallback {
	
	void onStatusChanged(int newStatus);
}
