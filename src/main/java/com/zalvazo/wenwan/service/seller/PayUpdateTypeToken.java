/*
 * Gson TypeToken capturing BaseData for pay update replies, created with the ShopServiceImpl that
 * uses it.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class PayUpdateTypeToken extends TypeToken<BaseData> {
    final ShopServiceImpl owner;

    PayUpdateTypeToken(ShopServiceImpl shopService) {
        owner = shopService;
    }
}
