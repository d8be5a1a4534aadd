/*
 * Routes service replies for ShopManagerBusiness by request code (240, 242, 285) to its result
 * methods, relaying status codes to the business's UI handler.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.data.SellerShopData;
import com.zalvazo.wenwan.entity.seller.data.ShopManagerData;

class ShopManagerHandler extends Handler {
    final ShopManagerBusiness owner;
    ShopManagerHandler(ShopManagerBusiness owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Code 1 goes to the UI handler before dispatch, for every message, including unknown
        // codes.
        owner.handler.sendMessage(owner.handler.obtainMessage(1));
        switch ( msg.what ) {
        case 240: 
            owner.onShopManagerLoaded((ShopManagerData) msg.obj);
            break;
        case 242: 
            owner.onChangeResult((BaseData) msg.obj);
            break;
        case 285:
             owner.onSellerShopLoaded((SellerShopData)msg.obj);
             break;
        // Code 4 is passed on to the UI handler unchanged, and no business state is touched.
        case 4: 
            owner.handler.sendMessage(owner.handler.obtainMessage(4));
            break;
        }
        super.handleMessage(msg);
    }
}
