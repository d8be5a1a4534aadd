/*
 * Gson TypeToken subclass capturing PropertyData, so getType() yields the concrete property
 * response type despite erasure.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.PropertyData;

class PropertyTypeToken extends TypeToken<PropertyData> {
    final ProductServiceImpl owner;

    PropertyTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
