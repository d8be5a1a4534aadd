/*
 * Gson TypeToken subclass that captures OrderLogisticsData as its generic type, holding the
 * creating OrderApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.OrderLogisticsData;

class OrderLogisticsDataType extends TypeToken<OrderLogisticsData> {
    final OrderApiImpl api;

    OrderLogisticsDataType(OrderApiImpl api) {
        super();
        this.api = api;
    }
}
