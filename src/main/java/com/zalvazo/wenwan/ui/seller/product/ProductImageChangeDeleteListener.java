/*
 * Dialog button listener that deletes one product photo: on click it routes ProductDetailManager's
 * replies to the image-change activity's handler, then asks it to delete the image by the photo's
 * path id.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.ui.seller.product.business.ProductDetailManager;

class ProductImageChangeDeleteListener implements android.content.DialogInterface.OnClickListener{

	final ProductImageChangeActivity activity;
	private final PhotoEntity photo;

	ProductImageChangeDeleteListener(ProductImageChangeActivity activity,PhotoEntity photo){
		this.activity = activity;
		this.photo = photo;
	}

	public void onClick(DialogInterface dialog, int which) {
		ProductDetailManager.getInstance().setHandler(activity.handler).deleteImage(photo.getPathId());
	}
	
}
