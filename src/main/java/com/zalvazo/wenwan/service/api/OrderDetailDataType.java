/*
 * Gson TypeToken subclass that captures OrderDetailData as its generic type, holding the creating
 * OrderApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.OrderDetailData;

class OrderDetailDataType extends TypeToken<OrderDetailData> {
    final OrderApiImpl api;

    OrderDetailDataType(OrderApiImpl api) {
        super();
        this.api = api;
    }
}
