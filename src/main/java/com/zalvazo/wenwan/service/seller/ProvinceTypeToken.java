/*
 * Captures ProvinceData via Gson's TypeToken, keeping the generic type visible at runtime for
 * parsing province responses.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ProvinceData;

class ProvinceTypeToken extends TypeToken<ProvinceData> {
    final ShopManagerServiceImpl owner;

    ProvinceTypeToken(ShopManagerServiceImpl shopManagerService) {
        owner = shopManagerService;
    }
}
