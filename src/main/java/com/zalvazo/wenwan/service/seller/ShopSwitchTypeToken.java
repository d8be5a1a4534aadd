/*
 * Captures BaseData via Gson's TypeToken as the response type for shop switch replies.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ShopSwitchTypeToken extends TypeToken<BaseData> {
    final ShopServiceImpl owner;

    ShopSwitchTypeToken(ShopServiceImpl shopService) {
        owner = shopService;
    }
}
