/*
 * Receives the replies of the product service calls started by ProductDetailManager and routes
 * each one, by its request code, to the manager's matching result method. Those methods then post
 * their own codes to the UI handler set on the manager. A network failure arrives as what 4 and is
 * passed on to the UI unchanged.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.data.ProductDetailSellerData;
import com.zalvazo.wenwan.entity.seller.data.ProductImageData;
import com.zalvazo.wenwan.entity.seller.data.ProductImageQueryData;

class ProductDetailHandler extends Handler {
    final ProductDetailManager manager;

    ProductDetailHandler(ProductDetailManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every reply, success or failure, first posts 1 so the UI closes the loading dialog
        // opened by the 0 that each request method sent. manager.handler must already be set, or
        // this throws a NullPointerException.
        manager.handler.sendMessage(manager.handler.obtainMessage(1));
        switch (msg.what) {
        case 4:
            manager.handler.sendMessage(manager.handler.obtainMessage(4));
            break;
        case 272:
            manager.onAddProductResult((BaseData) msg.obj);
            break;
        case 287:
            manager.onDetailResult((ProductDetailSellerData) msg.obj);
            break;
        case 292:
        	 manager.onSaveResult((BaseData) msg.obj);
        	 break;
        case 308:
            manager.onImageQueryResult((ProductImageQueryData) msg.obj);
            break;
        case 306:
            manager.onImageUpdateResult((BaseData) msg.obj);
            break;
        case 296:
            manager.onImageDeleteResult((BaseData) msg.obj);
            break;
        // Image-add replies (298) share onSaveResult with product updates (292), so both report
        // 293 to the UI.
        case 298:
            manager.onSaveResult((BaseData) msg.obj);
            break;
        case 294:
            manager.onImageListResult((ProductImageData) msg.obj);
            break;
        }
        super.handleMessage(msg);
    }
}
