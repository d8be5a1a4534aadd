/*
 * Implements the shop manager calls by forwarding each to ApiClient.executeAsync with a path, a
 * fresh type token built from this instance and the caller's query, passing Handler and what
 * through unchanged. The class keeps no state.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerChangeQuery;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerItemQuery;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class ShopManagerServiceImpl implements ShopManagerService {

    public ShopManagerServiceImpl() {
    }

    @Override
    public void loadProvinces(Handler handler, int what, ZoneQuery query) {
        // Provinces, cities and districts all use area/list.action, so the path alone does not
        // separate the three levels; only the token and the ZoneQuery contents differ between
        // these methods.
        ApiClient.executeAsync(handler, what, "area/list.action", new ProvinceTypeToken(this), query);
    }

    @Override
    public void loadCities(Handler handler, int what, ZoneQuery query) {
        ApiClient.executeAsync(handler, what, "area/list.action", new CityTypeToken(this), query);
    }

    @Override
    public void loadDistricts(Handler handler, int what, ZoneQuery query) {
        ApiClient.executeAsync(handler, what, "area/list.action", new DistrictTypeToken(this), query);
    }

    @Override
    public void loadShopManagers(Handler handler, int what, ShopManagerItemQuery query) {
        // Listing managers shares shopManage/manage.action with changeShopManager.
        ApiClient.executeAsync(handler, what, "shopManage/manage.action", new ShopManagerTypeToken(this), query);
    }

    @Override
    public void changeShopManager(Handler handler, int what, ShopManagerChangeQuery query) {
        // Same path as loadShopManagers; this call differs only by its ShopManagerChangeQuery and
        // its own token.
        ApiClient.executeAsync(handler, what, "shopManage/manage.action", new ShopManagerChangeTypeToken(this), query);
    }

    @Override
    public void loadShopInfo(Handler handler, int what, ManagerIdQuery query) {
        ApiClient.executeAsync(handler, what, "shopManage/shopMessage.action", new SellerShopTypeToken(this), query);
    }
}
