/*
 * Routes replies from the comment service to CommentManager: codes 168 and 169 both pass their
 * CommentData to handleData, and code 4 is forwarded to the UI callback as a network error.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.CommentData;

/**
 * 监听调用远程评论服务返回的结果，并执行后继处理.
 * 
 *
 */
class CommentManagerHandler extends Handler {
    /** CommentManager对象. */
    final CommentManager manager;
    
    /**
     * 将CommentManager对象与CommentManagerHandler对象关联.
     * 
     * @param commentManager CommentManager对象
     */
    CommentManagerHandler(final CommentManager commentManager) {
        super();
        this.manager = commentManager;
    }
    
    public void handleMessage(Message msg) {
        // Every reply, known code or not, first sends 1 so the UI can hide its progress before any
        // data is handled.
        manager.callback.sendMessage(manager.callback.obtainMessage(1));
        switch (msg.what) {
        case 4:
            manager.callback.sendMessage(manager.callback.obtainMessage(4));
            break;
            
        /*
         * 加载更多评论完成.
         */
        case 168:
            manager.handleData((CommentData) msg.obj);
            break;
            
        /*
         * 刷新商品评论完成.
         */
        case 169:
            manager.handleData((CommentData) msg.obj);
            break;
            
        default:
            break;
        }
        super.handleMessage(msg);
    }
    
}
