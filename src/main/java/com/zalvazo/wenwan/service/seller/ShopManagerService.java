/*
 * Declares the shop manager calls: loading provinces, cities and districts with the same ZoneQuery
 * type, listing and changing shop managers, and loading shop information by manager id. All return
 * void and take a Handler and a what code.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerChangeQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerItemQuery;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;

public interface ShopManagerService {

    void loadProvinces(Handler handler, int what, ZoneQuery query);
    void loadCities(Handler handler, int what, ZoneQuery query);
    void loadDistricts(Handler handler, int what, ZoneQuery query);
    void loadShopManagers(Handler handler, int what, ShopManagerItemQuery query);
    void changeShopManager(Handler handler, int what, ShopManagerChangeQuery query);
    void loadShopInfo(Handler handler, int what, ManagerIdQuery query);
}
