/*
 * Gson TypeToken that captures BaseData as the deserialization type for product order replies in
 * ProductServiceImpl.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ProductOrderTypeToken extends TypeToken<BaseData> {

    final ProductServiceImpl owner;

    ProductOrderTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
