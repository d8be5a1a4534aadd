/*
 * Gson type token for OrderDetailData, where the subclass keeps the generic argument available at
 * runtime.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.OrderDetailData;

class OrderDetailTypeToken extends TypeToken<OrderDetailData>{
	final OrderServiceImpl ref;

	OrderDetailTypeToken(OrderServiceImpl ref){
		this.ref = ref;
	}
}
