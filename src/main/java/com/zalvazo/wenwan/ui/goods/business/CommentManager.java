/*
 * Keeps one shared, growing list of loaded comments and fetches more through the product service.
 * refresh and loadMore each post message 0 to the callback, record whether the reply should be put
 * before or after the current items, and send a CommentQuery whose reply goes to responseHandler.
 * handleData merges the returned items, updates the first and last comment ids, and posts 171 on
 * success or 170 on a failure or an empty result. The list, service and ids are static and are set
 * up only by the first getInstance call.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.CommentItem;
import com.zalvazo.wenwan.entity.data.CommentData;
import com.zalvazo.wenwan.entity.query.goods.CommentQuery;
import com.zalvazo.wenwan.service.api.ProductApi;
import com.zalvazo.wenwan.service.api.ProductApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论管理器，用于加载所有的评论.
 * 
 *
 */
public class CommentManager {
    
    /** 管理器实例. */
    private static CommentManager instance;
    
    /** 评论数据列表. */
    private static List<CommentItem> comments;
    
    /** 评论服务. */
    private static ProductApi service;
    
    /** 第一条评论的ID. */
    private static String firstCommentId;
    
    /** 最后一条评论的ID. */
    private static String lastCommentId;
    
    /** 加载类型：1刷新列表， 2加载更多. */
    private int loadType = 1;
    
    /** 加载评论后的回调. */
    Handler callback;
    
    /**
     * 评论管理器的初始化，返回整个应用的唯一实例. 
     *
     * @return 管理器实例
     */
    public static CommentManager getInstance() {
        // The service, the comment list and both ids are set up only on this first call.
        if (instance == null) {
            instance = new CommentManager();
            service = new ProductApiImpl();
            comments = new ArrayList<CommentItem>();
            firstCommentId = "";
            lastCommentId = "";
        }
        return instance;
    }
    
    /**
     * 设置数据加载的回调.
     *
     * @param callback 数据回调
     * @return 管理器实例
     */
    public CommentManager setCallback(Handler callback) {
        this.callback = callback;
        return instance;
    }
    
    /** 接收调用远程方法返回数据的处理器. */
    @SuppressLint("HandlerLeak")
	private Handler responseHandler = new CommentManagerHandler(this);
    
    /**
     * 加载更多.
     *
     * @param productId 商品标识
     * @param commentId 依据某一评论ID为基准加载的更多评论
     * @param type 查询类型
     */
    public void loadMore(String commentId, String productId, int type) {
        // callback must be set with setCallback first, since it is used here without a null check.
        callback.sendMessage(callback.obtainMessage(0));
        /*
         * 设置为加载更多.
         */
        loadType = 2;
        // The single instance shares loadType, so whichever call set it last decides how the next
        // reply is merged.
        service.listComments(responseHandler, 168, 
                new CommentQuery(loadType, productId, commentId, type));
    }
    
    /**
     * 刷新评论列表.
     *
     * @param productId 商品标识
     * @param commentId 依据某一评论ID为基准加载的更多评论
     * @param type 查询类型
     */
    public void refresh(String commentId, String productId, int type) {
        callback.sendMessage(callback.obtainMessage(0));
        /*
         * 设置为刷新行为.
         */
        loadType = 1;
        service.listComments(responseHandler, 169, 
                new CommentQuery(loadType, productId, commentId, type));
    }
    
    /**
     * 监听调用远程评论服务返回的结果，并执行后继处理.
     *
     * @param data 评论响应
     */
    void handleData(CommentData data) {
        /*
         * 远程调用失败或没有新评论.
         */
        if (data != null && data.isFlag()) {
            /*
             * 没有评论数据.
             */
            if (data.getData() == null || data.getData().size() == 0) {
                callback.sendMessage(callback.obtainMessage(170));
            } else {
                List<CommentItem> cmts = data.getData();
                
                /*
                 * 关联新老评论.
                 */
                if (comments != null && comments.size() != 0) {
                    if (loadType == 2) {
                        // Load-more replies go after the existing items: [A, B] plus [C] gives [A,
                        // B, C], changed in place.
                        comments.addAll(cmts);
                    } else {
                        // A refresh puts the reply first: [A, B] with reply [X] gives [X, A, B],
                        // and the reply list becomes the stored one.
                        cmts.addAll(comments);
                        comments = cmts;
                    }
                } else {
                    // With nothing loaded yet, the reply is stored as it is for either load type.
                    comments = cmts;
                }
                
                /*
                 * 重新设置第一条和最后一条评论标识.
                 */
                firstCommentId = comments.get(0).getCommentId();
                // The list cannot be empty here, so both indexes are valid; with one item the two
                // ids match.
                lastCommentId = comments.get(comments.size() - 1).getCommentId();
                callback.sendMessage(callback.obtainMessage(171));
            }
        /*
         * 没有数据.
         */
        } else {
            // A null reply and a false flag both end here, with the same 170 as an empty result.
            callback.sendMessage(callback.obtainMessage(170));
        }
    }
    
    /**
     * 获取已加载的所有评论.
     *
     * @return 已加载的评论数据列表
     */
    public List<CommentItem> getComments() {
        // Returns the stored list, not a copy, so after a refresh or clear, earlier references
        // still point to the old list.
        return comments;
    }
    
    /**
     * 清理之前的评论.
     */
    public void clear() {
        // loadType and the callback are left unchanged.
        comments = new ArrayList<CommentItem>();
        firstCommentId = "";
        lastCommentId = "";
    }
    
    /**
     * 获取第一条评论ID.
     *
     * @return 第一条评论ID
     */
    public String getFirstId() {
        return firstCommentId;
    }
    
    /**
     * 获取最后一条评论ID.
     *
     * @return 最后一条评论ID
     */
    public String getLastId() {
        return lastCommentId;
    }
    
}
