/*
 * Dialog button listener that places a phone call from the product manager list. On click it
 * passes the stored number to CommonUtils.callPhone, and it skips the call when StringUtils
 * reports the number empty.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.content.DialogInterface;

import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.StringUtils;

class ProductManagerCallListener implements android.content.DialogInterface.OnClickListener{

	final ProductManagerListActivity activity;
	private final String phone;

	ProductManagerCallListener(ProductManagerListActivity activity,String phone){
		this.activity = activity;
		this.phone = phone;
	}

	public void onClick(DialogInterface dialog, int which) {
		if(!StringUtils.isEmpty(phone)){
			CommonUtils.callPhone(activity, phone);
		}
	}
	
}
