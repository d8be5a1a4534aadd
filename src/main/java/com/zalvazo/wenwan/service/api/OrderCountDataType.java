/*
 * Gson TypeToken subclass that captures OrderCount as its generic type, holding the creating
 * OrderApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.OrderCount;

class OrderCountDataType extends TypeToken<OrderCount> {
    final OrderApiImpl api;

    OrderCountDataType(OrderApiImpl api) {
        super();
        this.api = api;
    }
}
