/*
 * Loads one shop's detail through ShopService and keeps the last successful result. loadDetail
 * sends code 0 to the UI handler and starts the request. ShopDetailHandler routes the code 68
 * reply to handleDetail, which stores detail, clicks and collections and replies 70, or replies 69
 * on failure. setHandler must be called before loadDetail.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.ShopDetail;
import com.zalvazo.wenwan.entity.data.ShopDetailData;
import com.zalvazo.wenwan.entity.query.goods.ShopDetailQuery;
import com.zalvazo.wenwan.service.api.ShopService;
import com.zalvazo.wenwan.service.api.ShopServiceImpl;

public class ShopDetailManager
{
    private static ShopDetailManager instance;
    private static ShopService service;
    private String clicks;
    private String collections;
    private ShopDetail detail;
    /**
     * This is built with the instance in getInstance, so the thread that first calls getInstance
     * must have a Looper.
     */
    private Handler callbackHandler = new ShopDetailHandler(this);
    Handler handler;

    public static ShopDetailManager getInstance()
    {
        if (instance == null)
        {
            instance = new ShopDetailManager();
            service = new ShopServiceImpl();
        }
        return instance;
    }

    public ShopDetailManager setHandler(Handler handler)
    {
        this.handler = handler;
        return instance;
    }

    public void loadDetail(String shopId)
    {
        handler.sendMessage(handler.obtainMessage(0));
        ShopDetailQuery query = new ShopDetailQuery(shopId);
        service.getShopDetail(callbackHandler, 68, query);
    }

    protected void handleDetail(ShopDetailData data)
    {
        // A null reply or a false flag leaves the previously stored values untouched.
        if (data == null || !data.isFlag())
        {
            handler.sendMessage(handler.obtainMessage(69));
        } 
        else
        {
            detail = data.getData();
            clicks = data.getClicks();
            collections = data.getCollections();
            handler.sendMessage(handler.obtainMessage(70));
        }
    }

    public ShopDetail getDetail()
    {
        return detail;
    }

    public String getClicks()
    {
        return clicks;
    }

    public String getCollections()
    {
        return collections;
    }

}
