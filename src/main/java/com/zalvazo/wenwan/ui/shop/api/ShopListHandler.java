/*
 * Receives shop list service callbacks for ShopListManager. Each message first sends code 1 to the
 * manager's handler; then codes 116 and 117 both pass the ShopListData payload to handleShopList,
 * and code 4 is forwarded as 4.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.ShopListData;

class ShopListHandler extends Handler
{
    final ShopListManager manager;

    public ShopListHandler(ShopListManager manager) {
        this.manager = manager;
    }
    public void handleMessage(Message msg) {
        manager.handler.sendMessage(manager.handler
                .obtainMessage(1));
        switch (msg.what) {
        case 4:
            manager.handler.sendMessage(manager.handler
                    .obtainMessage(4));
            break;
        case 117:
            manager.handleShopList((ShopListData) msg.obj);
            break;
        case 116:
            manager.handleShopList((ShopListData) msg.obj);
            break;
        }
        super.handleMessage(msg);
    }
}
