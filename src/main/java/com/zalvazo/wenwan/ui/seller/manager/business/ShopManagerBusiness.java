/*
 * Loads the current shop manager and the seller shop, and submits manager changes, through a
 * process-wide singleton that reports to a UI Handler by message codes. Every request sends 0 to
 * the UI handler, tags its query with the manage id from UserSession and passes internalHandler
 * with a request code (240, 242 or 285). ShopManagerHandler routes each reply back to
 * onShopManagerLoaded, onChangeResult or onSellerShopLoaded. Success stores the data in static
 * fields and sends 241, 243 or 286. setHandler must be called before any request.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.SellerShop;
import com.zalvazo.wenwan.entity.seller.ShopManagerItem;
import com.zalvazo.wenwan.entity.seller.data.SellerShopData;
import com.zalvazo.wenwan.entity.seller.data.ShopManagerData;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerChangeQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerItemQuery;
import com.zalvazo.wenwan.service.seller.ShopManagerService;
import com.zalvazo.wenwan.service.seller.ShopManagerServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

public class ShopManagerBusiness {
    Handler handler;
    
    private static ShopManagerBusiness instance;
    private static ShopManagerService service;
    
    /**
     * Both begin as empty objects, so the getters return placeholders before the first successful
     * load; a successful reply replaces them.
     */
    private static ShopManagerItem currentManager;
    private static SellerShop shop;
    
    @SuppressLint("HandlerLeak")
    private Handler internalHandler = new ShopManagerHandler(this);
    
    public static ShopManagerBusiness getInstance() {
        if ( instance == null ) {
            instance = new ShopManagerBusiness();
            service = new ShopManagerServiceImpl();
            currentManager = new ShopManagerItem();
            shop = new SellerShop();
        }
        return instance;
    }
    
    public ShopManagerBusiness setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }
    
//    ON REQUEST
    public void loadShopManagers() {
        handler.sendMessage(handler.obtainMessage(0));
              String manageId = UserSession.getInstance().getManageId();
        service.loadShopManagers(internalHandler,240, new ShopManagerItemQuery(manageId));
    }
    
    public void changeShopManager(ShopManagerChangeQuery query) {
        handler.sendMessage(handler.obtainMessage(0));
        // Overwrites any manage id already on the caller's query with the session's.
        query.setManageId(UserSession.getInstance().getManageId());
        service.changeShopManager(internalHandler,242, query);
    }
    
    public void loadSellerShop() {
        handler.sendMessage(handler.obtainMessage(0));
      String manageId = UserSession.getInstance().getManageId();
        service.loadShopInfo(internalHandler,285,  new ManagerIdQuery(manageId));
    }
    
    
//    ON RESULT
    void onShopManagerLoaded(ShopManagerData data) {
        // A failed load is silent: there is no toast and no 241.
        if ( data != null ) {
            if ( data.isFlag() ) {
                currentManager = data.getData();
                handler.sendMessage(handler.obtainMessage(241));
            }
        }
    }
    
    void onChangeResult(BaseData data) {
        if ( data != null ) {
            if ( data.isFlag() ) {
                handler.sendMessage(handler.obtainMessage(243));
            } else {
                // On failure the server info is shown as a toast and no 243 is sent; a null reply
                // shows nothing.
                Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    void onSellerShopLoaded(SellerShopData data) {
        if ( data == null) {
            return ;
        } 
        // Follows the same rule as onChangeResult: success stores the shop and sends 286, and
        // failure toasts the info.
        if ( data.isFlag() ) {
            shop = data.getData();
            handler.sendMessage(handler.obtainMessage(286));
        } else {
            Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    public ShopManagerItem getCurrentManager() {
        return currentManager;
    }

    public SellerShop getShop() {
        return shop;
    }
}
