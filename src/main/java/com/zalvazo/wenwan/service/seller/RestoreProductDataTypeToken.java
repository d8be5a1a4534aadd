/*
 * Gson type token capturing the BaseData type; it also holds a ProductServiceImpl passed at
 * construction.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class RestoreProductDataTypeToken extends TypeToken<BaseData>{
	final ProductServiceImpl ref;

	RestoreProductDataTypeToken(ProductServiceImpl ref){
		this.ref = ref;
	}
}
