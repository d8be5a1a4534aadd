/*
 * Gson TypeToken subclass whose fixed BaseData argument serves as the parse type for product
 * delete replies.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ProductDeleteTypeToken extends TypeToken<BaseData> {
    final ProductServiceImpl owner;

    ProductDeleteTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
