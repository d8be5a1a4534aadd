/*
 * Callback reporting whether an operation succeeded, with an integer id.
 */
package com.zalvazo.wenwan.ui.buyer.business;

public interface OnResultCallback {
	void onResult(boolean success,int id);
}
