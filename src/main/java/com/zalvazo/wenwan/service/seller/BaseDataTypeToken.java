/*
 * Gson type token for BaseData, where subclassing keeps the generic type argument readable at
 * runtime.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class BaseDataTypeToken extends TypeToken<BaseData>{
	final OrderServiceImpl ref;

	BaseDataTypeToken(OrderServiceImpl ref){
		this.ref = ref;
	}
}
