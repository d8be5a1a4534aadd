/*
 * Gson type token capturing ShopCollectData as the shop-collect list reply type.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.ShopCollectData;

class ShopCollectListToken extends TypeToken<ShopCollectData> {
}
