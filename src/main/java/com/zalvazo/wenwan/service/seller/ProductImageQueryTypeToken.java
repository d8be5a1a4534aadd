/*
 * Gson TypeToken subclass pinning ProductImageQueryData as the runtime type when a product image
 * query response is deserialized.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ProductImageQueryData;

class ProductImageQueryTypeToken extends TypeToken<ProductImageQueryData> {

    final ProductServiceImpl owner;

    ProductImageQueryTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
