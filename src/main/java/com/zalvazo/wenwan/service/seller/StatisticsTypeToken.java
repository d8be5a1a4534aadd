/*
 * Gson TypeToken subclass pinning StatisticsData so getType() returns it when statistics responses
 * are parsed.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.StatisticsData;

class StatisticsTypeToken extends TypeToken<StatisticsData> {

    final ShopServiceImpl owner;

    StatisticsTypeToken(ShopServiceImpl shopService) {
        owner = shopService;
    }
}
