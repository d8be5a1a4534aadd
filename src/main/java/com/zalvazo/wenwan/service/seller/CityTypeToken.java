/*
 * Holds CityData as a Gson TypeToken type argument, keeping the generic type available at runtime
 * for parsing.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.CityData;

class CityTypeToken extends TypeToken<CityData> {
    final ShopManagerServiceImpl owner;

    CityTypeToken(ShopManagerServiceImpl shopManagerService) {
        owner = shopManagerService;
    }
}
