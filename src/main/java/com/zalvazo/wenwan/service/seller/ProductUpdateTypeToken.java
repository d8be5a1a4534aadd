/*
 * Records BaseData as the Gson TypeToken argument so product update responses can be parsed at
 * runtime.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ProductUpdateTypeToken extends TypeToken<BaseData> {
    final ProductServiceImpl owner;

    ProductUpdateTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
