/*
 * Subclassing Gson's TypeToken with ProductImageData keeps that type readable at runtime for
 * parsing product image responses.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ProductImageData;

class ProductImageTypeToken extends TypeToken<ProductImageData> {
    final ProductServiceImpl owner;

    ProductImageTypeToken(ProductServiceImpl productService) {
        owner = productService;
    }
}
