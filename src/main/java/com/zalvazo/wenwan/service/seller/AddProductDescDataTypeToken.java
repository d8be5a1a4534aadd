/*
 * Gson type token that ProductServiceImpl.addProductDesc passes so its reply is read as BaseData.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class AddProductDescDataTypeToken extends TypeToken<BaseData>{
	final ProductServiceImpl ref;

	AddProductDescDataTypeToken(ProductServiceImpl ref){
		this.ref = ref;
	}
}
