/*
 * Loads one product's detail and adds items to the shopping cart through the product service,
 * reporting progress to a Handler set with setCallback. loadDetail and addToCart each post message
 * 0 first, then send their request with responseHandler as the reply target. handleDetailData
 * caches the product, its properties, SKUs, description and comment and posts 67, or posts 66 when
 * the call fails or carries no product. handleAddResult shows a toast and posts 94 on success.
 * getInstance hands out one instance, so the cached detail belongs to the product loaded last.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductDetail;
import com.zalvazo.wenwan.entity.ProductProperty;
import com.zalvazo.wenwan.entity.ProductSku;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ProductDetailData;
import com.zalvazo.wenwan.entity.query.goods.ProductDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarAdd;
import com.zalvazo.wenwan.service.api.ProductApi;
import com.zalvazo.wenwan.service.api.ProductApiImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情管理器，负责所有跟商品详情相关信息的载入工作.
 * 
 *
 */
public class ProductDetailManager {
    
    /** 管理器单件. */
    private static ProductDetailManager instance;
    
    /** 商品详细信息. */
    private ProductDetail detail;
    
    /** 商品描述信息. */
    private String desc;
    
    /** 详情评论信息. */
    private String comment;
    
    /** 一些拓展属性. */
    private List<ProductProperty> properties;
    
    /** 商品的所有规格. */
    private List<ProductSku> skus;
    
    /** 商品服务. */
    private static ProductApi service;
    
    /** 回调对象. */
    Handler callback;
    
    /** 接收调用远程方法返回数据的处理器. */
    private Handler responseHandler = new ProductDetailHandler(this);
    
    /**
     * ProductDetailManager的初始化，返回整个应用的唯一实例. 
     *
     * @return 管理器实例
     */
    public static ProductDetailManager getInstance() {
        // The service is created only along with the first instance, so getInstance must run
        // before any load.
        if (instance == null) {
            instance = new ProductDetailManager();
            service = new ProductApiImpl();
        }
        return instance;
    }
    
    /**
     * 设置数据加载的回调.
     *
     * @param callback 数据回调
     * @return 管理器实例
     */
    public ProductDetailManager setCallback(Handler callback) {
        this.callback = callback;
        return instance;
    }
    
    /**
     * 加载商品的详情信息.
     *
     * @param pid 商品标识
     */
    public void loadDetail(String pid) {
        callback.sendMessage(callback.obtainMessage(0));
        /*
         * 查询时需要带上用于标识的user_id.
         */
        String userId = UserSession.getInstance().getUserId();
        // A missing user id is sent as an empty string rather than null.
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        service.getProductDetail(responseHandler, 
                65, 
                new ProductDetailQuery(pid, userId));
    }
    
    /**
     * 添加商品到购物车.
     *
     * @param query 加入购物车的请求包
     */
    public void addToCart(ShoppingCarAdd query) {
        callback.sendMessage(callback.obtainMessage(0));
        service.addToCart(responseHandler, 93, query);
    }
    
    /**
     * 解析商品详情数据并更新详情页面.
     *
     * @param data 商品详情数据
     */
    protected void handleDetailData(ProductDetailData data) {
        if (data != null && data.isFlag()) {
            if (data.getProduct() == null) {
                // A successful reply without a product is treated like a failure, and the cached
                // fields keep their earlier values.
                callback.sendMessage(callback.obtainMessage(66));
            } else {
                // properties and skus may be stored as null here, and their getters replace null
                // with an empty list.
                detail = data.getProduct();
                properties = data.getProperty();
                skus = data.getSku();
                // The description comes from the product object, not from the reply itself.
                desc = detail.getProductDesc();
                comment = data.getComment();
                callback.sendMessage(callback.obtainMessage(67));
            }
        } else {
            callback.sendMessage(callback.obtainMessage(66));
        }
    }
    
    /**
     * 处理添加购物车的结果.
     *
     * @param data 返回的数据
     */
    void handleAddResult(BaseData data) {
        /*
         * 购物车添加失败处理.
         */
        if (data == null || !data.isFlag()) {
            // On failure nothing is posted, so the callback gets no message after the 0 sent by
            // addToCart.
            return;
        }
        
        /*
         * 加入购物车成功.
         */
        Toast.makeText(AppSession.getContext(), R.string.add_success, Toast.LENGTH_SHORT).show();
        // The toast uses the application context from AppSession and is shown before 94 is posted.
        callback.sendMessage(callback.obtainMessage(94));
    }

    /**
     * Gets the detail.
     *
     * @return the detail
     */
    public ProductDetail getDetail() {
        // Null until a detail has loaded successfully.
        return detail;
    }

    /**
     * Gets the properties.
     *
     * @return the properties
     */
    public List<ProductProperty> getProperties() {
        if (properties == null) {
            // The empty list is kept, so later calls return the same object until the next
            // successful load replaces it.
            properties = new ArrayList<ProductProperty>();
        }
        return properties;
    }

    /**
     * Gets the skus.
     *
     * @return the skus
     */
    public List<ProductSku> getSkus() {
        if (skus == null) {
            skus = new ArrayList<ProductSku>();
        }
        return skus;
    }

    /**
     * Gets the comment.
     *
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * Gets the desc.
     *
     * @return the desc
     */
    public String getDesc() {
        return desc;
    }
    
}
