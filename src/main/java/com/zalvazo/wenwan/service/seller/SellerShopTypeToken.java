/*
 * Subclassing Gson's TypeToken with SellerShopData keeps that type at runtime for deserializing
 * seller shop responses.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.SellerShopData;

class SellerShopTypeToken extends TypeToken<SellerShopData> {
    final ShopManagerServiceImpl owner;

    SellerShopTypeToken(ShopManagerServiceImpl shopManagerService) {
        owner = shopManagerService;
    }
}
