/*
 * Gson TypeToken subclass that captures OrderSubmitData as its generic type, holding the creating
 * OrderApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.OrderSubmitData;

class OrderSubmitDataType extends TypeToken<OrderSubmitData> {
    final OrderApiImpl api;

    OrderSubmitDataType(OrderApiImpl api) {
        super();
        this.api = api;
    }
}
