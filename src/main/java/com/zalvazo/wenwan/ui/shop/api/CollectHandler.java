/*
 * Routes results posted to this handler on behalf of a ShopCollectManager. Every message first
 * sends code 1 to the manager's handler, and then its what code picks the manager method that
 * receives the cast payload.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShopCollectData;

class CollectHandler extends Handler
{
    final ShopCollectManager manager;

    CollectHandler(ShopCollectManager manager)
    {
        this.manager = manager;
    }

    public void handleMessage(Message msg)
    {
        // Sent before the switch, so even unmatched codes still produce it.
        manager.handler.sendMessage(manager.handler.obtainMessage(1));

        switch (msg.what)
        {
        case 4:
            manager.handler.sendMessage(manager.handler.obtainMessage(4));
            break;
        case 76:
            manager.handleAddResult((BaseData) msg.obj);
            break;
        case 84:
            manager.handleCollectList((ShopCollectData) msg.obj);
            break;
        case 85:
            manager.handleCollectList((ShopCollectData) msg.obj);
            break;
        case 89:
            manager.handleDeleteResult((BaseData) msg.obj);
        }

        super.handleMessage(msg);
    }
}
