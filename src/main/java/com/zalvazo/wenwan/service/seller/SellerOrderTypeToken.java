/*
 * Fixes SellerOrderData as the Gson TypeToken type, giving seller order responses a concrete
 * runtime parse target.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.SellerOrderData;

class SellerOrderTypeToken extends TypeToken<SellerOrderData> {

    final OrderServiceImpl owner;

    SellerOrderTypeToken(OrderServiceImpl orderService) {
        owner = orderService;
    }
}
