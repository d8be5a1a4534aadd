/*
 * Gson TypeToken subclass that fixes ShopPayTypeData as the runtime type for parsing shop payment
 * responses.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.ShopPayTypeData;

class ShopPayTypeToken extends TypeToken<ShopPayTypeData> {
    final ShopServiceImpl owner;

    ShopPayTypeToken(ShopServiceImpl shopService) {
        owner = shopService;
    }
}
