/*
 * Receives the shop detail service callback for ShopDetailManager. Each message first sends code 1
 * to the manager's handler; then code 68 passes the ShopDetailData payload to handleDetail and
 * code 4 is forwarded as 4.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.ShopDetailData;

class ShopDetailHandler extends Handler
{
    final ShopDetailManager manager;

    public ShopDetailHandler(ShopDetailManager manager) {
        this.manager = manager;
    }
    public void handleMessage(Message msg)
    {
        manager.handler.sendMessage(manager.handler.obtainMessage(1));
        switch (msg.what)
        {
        case 4:
            manager.handler.sendMessage(manager.handler.obtainMessage(4));
            break;
        case 68:
            manager.handleDetail((ShopDetailData) msg.obj);
        }
        super.handleMessage(msg);
    }
}
