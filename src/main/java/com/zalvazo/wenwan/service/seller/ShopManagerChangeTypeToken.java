/*
 * Gson TypeToken capturing BaseData as the parse type for shop manager change replies, created by
 * ShopManagerServiceImpl.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ShopManagerChangeTypeToken extends TypeToken<BaseData> {
    final ShopManagerServiceImpl owner;

    ShopManagerChangeTypeToken(ShopManagerServiceImpl shopManagerService) {
        owner = shopManagerService;
    }
}
