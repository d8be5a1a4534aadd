/*
 * Implements ShopService as thin wrappers over ApiClient.executeAsync, where each method pairs one
 * action path with one Gson type token and hands over the handler, what code and query unchanged.
 * The class has no fields, so calls share no state and may be made in any order.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.goods.CouponsQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopDetailQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopIdQuery;
import com.zalvazo.wenwan.entity.query.goods.ShopListQuery;
import com.zalvazo.wenwan.entity.query.user.GetCouponsQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class ShopServiceImpl implements ShopService {

	@Override
	public void getShopDetail(Handler handler, int what, ShopDetailQuery query) {
		ApiClient.executeAsync(handler, what, "shop/get.action", new ShopDetailToken(), query);
	}

	@Override
	public void getShopList(Handler handler, int what, ShopListQuery query) {
		ApiClient.executeAsync(handler, what, "shop/list.action", new ShopListToken(), query);
	}

	@Override
	public void getCoupons(Handler handler, int what, CouponsQuery query) {
		ApiClient.executeAsync(handler, what, "coupons/list.action", new CouponsToken(), query);
	}

	@Override
	public void getPayTypes(Handler handler, int what, ShopIdQuery query) {
		// Pay types are looked up per shop through a ShopIdQuery on the payType path.
		ApiClient.executeAsync(handler, what, "payType/list.action", new ShopPayTypeToken(), query);
	}
	
	@Override
	public void receiveCoupon(Handler handler, int what, GetCouponsQuery query) {
		// Uses coupons/get.action, distinct from the coupons/list.action path that getCoupons
		// uses.
		ApiClient.executeAsync(handler, what, "coupons/get.action", new ReceiveCouponToken(), query);
	}

}
