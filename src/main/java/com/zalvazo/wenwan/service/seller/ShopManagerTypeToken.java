/*
 * Records ShopManagerData as a Gson TypeToken type argument, so shop manager responses deserialize
 * into that concrete class at runtime.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ShopManagerData;

class ShopManagerTypeToken extends TypeToken<ShopManagerData> {
    final ShopManagerServiceImpl owner;

    ShopManagerTypeToken(ShopManagerServiceImpl shopManagerService) {
        owner = shopManagerService;
    }
}
