/*
 * Receives service replies for CollectManager and routes them by request code: 80 and 81 to
 * handleListData, 71 to handleAddResult, 73 to handleRemoveResult, and 4 is forwarded to the UI
 * callback as a network error.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ProductListData;

/**
 * 处理收藏管理器中方法调用返回的结果.
 * 
 *
 */
class CollectManagerHandler extends Handler {

    /** The manager. */
    final CollectManager manager;
    
    /**
     * Instantiates a new collect manager handler.
     *
     * @param collectManager the collect manager
     */
    CollectManagerHandler(final CollectManager collectManager) {
        super();
        this.manager = collectManager;
    }
    
    public void handleMessage(Message msg) {
        // Code 1 goes to the UI before the switch for every reply, unknown codes included, so the
        // progress shown by the request is hidden whatever the outcome.
        manager.callback.sendMessage(manager.callback.obtainMessage(1));
        switch (msg.what) {
        case 4:
            manager.callback.sendMessage(manager.callback.obtainMessage(4));
            break;
            
        /*
         * 加载更多收藏完成.
         */
        case 80:
            manager.handleListData((ProductListData) msg.obj);
            break;
            
        /*
         * 刷新收藏完成.
         */
        case 81:
            manager.handleListData((ProductListData) msg.obj);
            break;
            
        case 71:
            manager.handleAddResult((BaseData) msg.obj);
            break;
            
        case 73:
            manager.handleRemoveResult((BaseData) msg.obj);
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
    
}
