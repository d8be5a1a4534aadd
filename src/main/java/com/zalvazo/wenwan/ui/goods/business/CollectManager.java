/*
 * Keeps one shared list of the user's favourite products and runs refresh, load-more, add and
 * remove requests against a CollectService. Each request first sends code 0 to the UI callback,
 * then hands the service a request code and responseHandler; CollectManagerHandler routes each
 * reply back to a handle method, which merges data and reports a result code to the callback. The
 * list and the first and last ids are static and are first created in getInstance. setCallback has
 * to be called before any request, because every request and result sends through callback.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ProductListData;
import com.zalvazo.wenwan.entity.query.DeleteCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.AddCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.CollectListQuery;
import com.zalvazo.wenwan.service.api.CollectService;
import com.zalvazo.wenwan.service.api.CollectServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏管理器.
 * 
 *
 */
public class CollectManager {
    
    /** 收藏列表. */
    private static List<ProductItem> collects;
    
    /** 第一条收藏的标识. */
    private static String firstId;
    
    /** 最后一条收藏的标识. */
    private static String lastId;
    
    /** 加载类型：1刷新列表，2加载更多. */
    private int loadType = 1;
    
    /** 管理器单件. */
    private static CollectManager instance;
    
    /** 收藏集合的操作实现. */
    private static CollectService service;
    
    /** 操作结束后的回调，用于处理UI. */
    Handler callback;
    
    /**
     * 初始化收藏管理器.
     *
     * @return 收藏管理器对象
     */
    public static CollectManager getInstance() {
        // Lazy set-up with no locking: the first call creates the single instance together with
        // the service, an empty list and empty first and last ids, and later calls return the same
        // objects.
        if (instance == null) {
            instance = new CollectManager();
            service = new CollectServiceImpl();
            collects = new ArrayList<ProductItem>();
            firstId = "";
            lastId = "";
        }
        return instance;
    }
    
    /**
     * 设置结果处理的回调.
     *
     * @param callback 回调对象
     * @return 收藏管理器对象
     */
    public CollectManager setCallback(Handler callback) {
        // Replaces the target for every later message, including replies to requests already sent,
        // since the response handler reads callback only when each reply arrives.
        this.callback = callback;
        // Returns the shared instance so calls can be chained, for example
        // getInstance().setCallback(h).refresh(id).
        return instance;
    }
    
    /** 处理保存结果的回调. */
    @SuppressLint("HandlerLeak")
	private Handler responseHandler = new CollectManagerHandler(this);
    
    /**
     * 加载更多收藏.
     *
     * @param sinceId the since id
     */
    public void loadMore(String sinceId) {
        // Code 0 asks the UI to show progress; CollectManagerHandler sends code 1 to hide it when
        // any reply comes back.
        callback.sendMessage(callback.obtainMessage(0));
        /*
         * 设置为加载更多.
         */
        loadType = 2;
        String userId = UserSession.getInstance().getUserId();
        // loadType is kept on the instance and read again when the reply reaches handleListData,
        // so the merge follows whichever list request was sent last.
        CollectListQuery query = new CollectListQuery(loadType, sinceId, userId);
        // Request code 80 brings the reply back through CollectManagerHandler to handleListData,
        // where loadType 2 makes it append.
        service.getProductCollects(responseHandler, 
                80, query);
    }
    
    /**
     * 刷新收藏集合.
     *
     * @param sinceId 依据某一ID加载更多集合
     */
    public void refresh(String sinceId) {
        callback.sendMessage(callback.obtainMessage(0));
        /*
         * 设置为刷新行为.
         */
        loadType = 1;
        String userId = UserSession.getInstance().getUserId();
        CollectListQuery query = new CollectListQuery(loadType, sinceId, userId);
        // Code 81 marks a refresh; with loadType 1, handleListData puts the received items in
        // front of those already held.
        service.getProductCollects(responseHandler, 
                81, query);
    }
    
    /**
     * 添加收藏.
     *
     * @param pid the pid
     */
    public void addCollect(String pid) {
        callback.sendMessage(callback.obtainMessage(0));
        String userId = UserSession.getInstance().getUserId();
        AddCollectQuery collect = new AddCollectQuery("0", pid, userId);
        // Code 71 routes the reply to handleAddResult, which toasts the outcome and sends 72 to
        // the UI only on success.
        service.addCollect(responseHandler, 71, collect);
    }
    
    /**
     * 移除收藏.
     *
     * @param collectId 收藏的ID
     */
    public void removeCollect(String collectId) {
        callback.sendMessage(callback.obtainMessage(0));
        DeleteCollectQuery query = new DeleteCollectQuery(collectId);
        // Code 73 routes the reply to handleRemoveResult; this class does not edit the shared list
        // on removal, and code 74 is all the UI receives.
        service.removeCollect(responseHandler, 73, query);
    }
    
    /**
     * 处理添加收藏结果.
     *
     * @param data 返回的数据
     */
    void handleAddResult(BaseData data) {
        // A null reply does nothing, not even a toast; a failed one shows the server's info text
        // instead of the success string.
        if (data != null) {
            if (!data.isFlag()) {
                Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AppSession.getContext(), R.string.collect_success, Toast.LENGTH_SHORT).show();
                callback.sendMessage(callback.obtainMessage(72));
            }
        }
    }
    
    /**
     * 加载收藏处理结果的处理.
     *
     * @param data 收藏数据
     */
    void handleListData(ProductListData data) {
        // Null, failed, missing or empty data sends 82 and leaves the list and both ids as they
        // were.
        if (data == null || !data.isFlag() || data.getData() == null || data.getData().size() == 0) {
            callback.sendMessage(callback.obtainMessage(82));
            return;
        }
        
        List<ProductItem> cols = data.getData();
        
        /*
         * 关联新老收藏.
         */
        if (collects == null || collects.size() == 0) { 
            // With nothing held yet, the received list object itself becomes the shared list, so
            // later merges add to it in place.
            collects = cols;
        } else {
            if (loadType == 2) {
                // Load-more appends: holding [a, b] and receiving [c] gives [a, b, c].
                collects.addAll(cols);
            } else {
                // Refresh prepends: holding [a, b] and receiving [c] gives [c, a, b]; items
                // already held are not checked for duplicates.
                cols.addAll(collects);
                collects = cols;
            }
        }
        
        /*
         * 重新设置第一条和最后一条收藏标识.
         */
        firstId = collects.get(0).getColId();
        lastId = collects.get(collects.size() - 1).getColId();
        callback.sendMessage(callback.obtainMessage(83));
    }

    /**
     * 处理收藏移除结果.
     *
     * @param data 返回的数据
     */
    void handleRemoveResult(BaseData data) {
        // Null or failure is silent: no toast and no code to the UI.
        if (data == null || !data.isFlag()) {
            return;
        }
        callback.sendMessage(callback.obtainMessage(74));
    }

    /**
     * Gets the collects.
     *
     * @return the collects
     */
    public List<ProductItem> getCollects() {
        // Returns the shared field itself, so changes made through this reference change the
        // manager's state.
        return collects;
    }

    /**
     * Clears the collects.
     *
     */
    public void clear() {
        // Empties the existing list in place, so any reference obtained earlier from getCollects
        // becomes empty as well.
        collects.clear();
        firstId = "";
        lastId = "";
    }
    
    /**
     * Gets the first id.
     *
     * @return the first id
     */
    public String getFirstId() {
        // Empty string until the first successful list load, and again after clear.
        return firstId;
    }
    
    /**
     * Gets the last id.
     *
     * @return the last id
     */
    public String getLastId() {
        return lastId;
    }
    
    
}
