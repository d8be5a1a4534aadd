/*
 * Gson type token capturing BaseData as the product-collect reply type.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class AddProductCollectToken extends TypeToken<BaseData> {
}
