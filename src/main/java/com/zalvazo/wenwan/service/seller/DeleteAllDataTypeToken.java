/*
 * Gson type token that ProductServiceImpl.deleteAllProducts passes so its reply is read as
 * BaseData.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class DeleteAllDataTypeToken extends TypeToken<BaseData>{
	final ProductServiceImpl ref;

	DeleteAllDataTypeToken(ProductServiceImpl ref){
		this.ref = ref;
	}
}
