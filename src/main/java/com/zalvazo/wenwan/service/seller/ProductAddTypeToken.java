/*
 * Extends Gson's TypeToken with BaseData so product-add responses have a concrete runtime type to
 * parse into.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ProductAddTypeToken extends TypeToken<BaseData> {
    final ProductServiceImpl owner;

    ProductAddTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
