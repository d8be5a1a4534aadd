/*
 * Loads and accumulates the shop list. refreshShops and loadNextShops send code 0 to the UI
 * handler and request a page with the shared query, and ShopListHandler passes the reply to
 * handleShopList. handleShopList merges the reply into the static shops list and records the first
 * and last shop ids before replying 119, or replies 118 when the reply is empty.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.ShopItem;
import com.zalvazo.wenwan.entity.data.ShopListData;
import com.zalvazo.wenwan.entity.query.goods.ShopListQuery;
import com.zalvazo.wenwan.service.api.ShopService;
import com.zalvazo.wenwan.service.api.ShopServiceImpl;
import com.zalvazo.wenwan.ui.state.ShopListQueryManager;

import java.util.ArrayList;
import java.util.List;

public class ShopListManager {
    private static ShopListManager instance;
    private static ShopService service;
    /**
     * This is per instance, while shops, firstId and lastId are static. handleShopList reads it to
     * choose between appending and prepending.
     */
    private int page = 1;
    private static List<ShopItem> shops;
    private static String firstId;
    private static String lastId;
    @SuppressLint("HandlerLeak")
    private Handler callbackHandler = new ShopListHandler(this);
    Handler handler;

    public static ShopListManager getInstance() {
        if (instance == null) {
            instance = new ShopListManager();
            service = new ShopServiceImpl();
            shops = new ArrayList<ShopItem>();
            firstId = "";
            lastId = "";
        }
        return instance;
    }

    public ShopListManager setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }

    public void loadNextShops() {
        handler.sendMessage(handler.obtainMessage(0));
        // The page tag is fixed at 2, which handleShopList takes as append mode.
        page = 2;
        ShopListQuery query = ShopListQueryManager.getInstance().getQuery();
        query.setTag(page);
        service.getShopList(callbackHandler, 116, query);
    }

    public void refreshShops() {
        handler.sendMessage(handler.obtainMessage(0));
        page = 1;
        ShopListQuery query = ShopListQueryManager.getInstance().getQuery();
        query.setTag(page);
        service.getShopList(callbackHandler, 117, query);
    }

    void handleShopList(ShopListData data) {
        // Empty or failed replies leave shops and the ids unchanged.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            handler.sendMessage(handler.obtainMessage(118));
            return;
        }

        List<ShopItem> responseList = data.getData();
        if (shops == null || shops.size() == 0) {
            shops = responseList;
        } else {
            if (page == 2)
                shops.addAll(responseList);
            else {
                // A refresh puts the new shops ahead of the old ones. Old [A, B] plus reply [C]
                // becomes [C, A, B], so firstId is C and lastId is B.
                responseList.addAll(shops);
                shops = responseList;
            }
        }

        firstId = shops.get(0).getShopId();
        lastId = shops.get(shops.size() - 1).getShopId();
        handler.sendMessage(handler.obtainMessage(119));
    }

    public List<ShopItem> getShops() {
        return shops;
    }

    /**
     * After clearing, the next reply replaces shops whatever page was requested.
     */
    public void clearShops() {
        shops = new ArrayList<ShopItem>();
        firstId = "";
        lastId = "";
    }

    public String getFirstId() {
        return firstId;
    }

    public String getLastId() {
        return lastId;
    }
}
