/*
 * Captures ProductDetailSellerData via Gson's TypeToken, so the generic type survives erasure and
 * product detail responses parse into it.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ProductDetailSellerData;

class ProductDetailTypeToken extends TypeToken<ProductDetailSellerData> {

    final ProductServiceImpl productService;

    ProductDetailTypeToken(ProductServiceImpl productService) {
        this.productService = productService;
    }
}
