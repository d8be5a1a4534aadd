package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerChangeQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerItemQuery;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;

public interface ShopManagerService {

    void loadProvinces(Handler handler, int requestCode, ZoneQuery query);
    void loadCities(Handler handler, int requestCode, ZoneQuery query);
    void loadDistricts(Handler handler, int requestCode, ZoneQuery query);
    void loadShopManagers(Handler handler, int requestCode, ShopManagerItemQuery query);
    void changeShopManager(Handler handler, int requestCode, ShopManagerChangeQuery query);
    void loadShopInfo(Handler handler, int requestCode, ManagerIdQuery query);
}
