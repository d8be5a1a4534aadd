/*
 * Gson TypeToken fixing BaseData as the refund reply type; its constructor keeps the
 * ShopServiceImpl in shopService.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class RefundTypeToken extends TypeToken<BaseData> {
    final ShopServiceImpl shopService;

    RefundTypeToken(ShopServiceImpl shopService) {
        this.shopService = shopService;
    }
}
