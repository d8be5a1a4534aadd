/*
 * Routes replies for ProductDetailManager: 65 passes ProductDetailData to handleDetailData, 93
 * passes BaseData to handleAddResult, and 4 is forwarded to the UI callback as a network error.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ProductDetailData;

/**
 * 处理ProductDetailManager中方法调用返回的结果.
 * 
 *
 */
class ProductDetailHandler extends Handler {
    
    /** The manager. */
    final ProductDetailManager manager;

    ProductDetailHandler(final ProductDetailManager productDetailManager) {
        super();
        this.manager = productDetailManager;
    }
    
    public void handleMessage(Message msg) {
        // Sent for every reply before the switch, so the UI's progress is hidden even for error or
        // unknown codes.
        manager.callback.sendMessage(manager.callback.obtainMessage(1));
        switch (msg.what) {
        case 4:
            manager.callback.sendMessage(manager.callback.obtainMessage(4));
            break;
            
        /*
         * 加载商品详情完成.
         */
        case 65:
            manager.handleDetailData((ProductDetailData) msg.obj);
            break;
            
        case 93:
            manager.handleAddResult((BaseData) msg.obj);
            break;
            
        default:
            break;
        }
        super.handleMessage(msg);
    }
    
}
