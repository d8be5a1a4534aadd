/*
 * Gson type token that ProductServiceImpl.deleteProductImage passes so its reply is read as
 * BaseData.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class DeleteImageDataTypeToken extends TypeToken<BaseData>{
	final ProductServiceImpl ref;

	DeleteImageDataTypeToken(ProductServiceImpl ref){
		this.ref = ref;
	}
}
