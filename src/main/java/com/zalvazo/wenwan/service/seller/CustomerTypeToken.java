/*
 * Gson TypeToken subclass that makes CustomerData the runtime type used when deserializing a
 * customer response.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.CustomerData;

class CustomerTypeToken extends TypeToken<CustomerData> {
    final ShopServiceImpl owner;

    CustomerTypeToken(ShopServiceImpl shopService) {
        owner = shopService;
    }
}
