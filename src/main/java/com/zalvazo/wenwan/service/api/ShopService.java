/*
 * Declares asynchronous shop calls: detail, listing, coupon list, pay types and receiving a
 * coupon. Each takes an Android Handler, a what code and a query, and returns void, so no result
 * comes back from the call itself.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.CouponsQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopIdQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopListQuery;
import com.zalvazo.wenwan.entity.query.user.GetCouponsQuery;

public interface ShopService {
	
	void getShopDetail(Handler handler, int what, ShopDetailQuery query);
	
	void getShopList(Handler handler, int what, ShopListQuery query);
	
	void getCoupons(Handler handler, int what, CouponsQuery query);
	
	void getPayTypes(Handler handler, int what, ShopIdQuery query);
	
	void receiveCoupon(Handler handler, int what, GetCouponsQuery query);
}
