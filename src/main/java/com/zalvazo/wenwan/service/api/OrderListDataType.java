/*
 * Gson TypeToken subclass that captures OrderListData as its generic type, holding the creating
 * OrderApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.OrderListData;

class OrderListDataType extends TypeToken<OrderListData> {
    final OrderApiImpl api;

    OrderListDataType(OrderApiImpl api) {
        super();
        this.api = api;
    }
}
