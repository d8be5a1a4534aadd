/*
 * Subclass of Gson TypeToken pinning BaseData, the type that product status change responses are
 * read into.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class ProductStatusTypeToken extends TypeToken<BaseData> {
    final ProductServiceImpl owner;

    ProductStatusTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
