/*
 * Dialog button listener for the image-change screen whose click only dismisses the dialog.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.content.DialogInterface;

class ProductImageChangeCancelListener implements android.content.DialogInterface.OnClickListener{

	final ProductImageChangeActivity activity;

	ProductImageChangeCancelListener(ProductImageChangeActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
