/*
 * Receives replies for category requests started by ProductSortManager. Every reply first posts 1
 * to the manager's UI handler to close the loading dialog. Then 4 is forwarded as a network error,
 * 267 goes to onSortsResult and 269 to onPropertiesResult.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.seller.data.ProductSelectSortData;
import com.zalvazo.wenwan.entity.seller.data.PropertyData;

class ProductSortHandler extends Handler {
    final ProductSortManager manager;

    ProductSortHandler(ProductSortManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        manager.handler.sendMessage(manager.handler.obtainMessage(1));
        switch (msg.what) {
        case 4:
            manager.handler.sendMessage(manager.handler.obtainMessage(4));
            break;
        case 267:
            manager.onSortsResult((ProductSelectSortData) msg.obj);
            break;
        case 269:
            manager.onPropertiesResult((PropertyData) msg.obj);
            break;
        }
        super.handleMessage(msg);
    }
}
