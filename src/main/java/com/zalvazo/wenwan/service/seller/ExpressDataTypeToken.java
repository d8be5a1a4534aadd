/*
 * Gson type token for ExpressData, built with an OrderServiceImpl reference and subclassed to keep
 * its type argument.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.ExpressData;

class ExpressDataTypeToken extends TypeToken<ExpressData>{
	final OrderServiceImpl ref;

	ExpressDataTypeToken(OrderServiceImpl ref){
		this.ref = ref;
	}
}
