/*
 * Fixes ProductListSellerData as a Gson TypeToken type argument, giving the parser a concrete
 * target for product list replies.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ProductListSellerData;

class ProductListTypeToken extends TypeToken<ProductListSellerData> {

    final ProductServiceImpl owner;

    ProductListTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
