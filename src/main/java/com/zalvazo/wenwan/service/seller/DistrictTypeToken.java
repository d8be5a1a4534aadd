/*
 * Fixes DistrictData as the Gson TypeToken type, so getType() reports it for deserializing
 * district data responses.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.DistrictData;

class DistrictTypeToken extends TypeToken<DistrictData> {
    final ShopManagerServiceImpl owner;

    DistrictTypeToken(ShopManagerServiceImpl shopManagerService) {
        owner = shopManagerService;
    }
}
