/*
 * Gson type token that getCategoryList passes so the category-list reply is read as
 * ProductSelectSortData rather than a raw type.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ProductSelectSortData;

class ProductSelectSortDataTypeToken extends TypeToken<ProductSelectSortData>{
	final ProductServiceImpl ref;

	ProductSelectSortDataTypeToken(ProductServiceImpl ref){
		this.ref = ref;
	}
}
