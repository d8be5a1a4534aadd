/*
 * Gson TypeToken fixing BaseData as the response type; SellerCouponServiceImpl.addCoupons passes a
 * new one to ApiClient.executeAsync.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.BaseData;

class AddSellerCouponsTypeToken extends TypeToken<BaseData> {
    final SellerCouponServiceImpl owner;

    AddSellerCouponsTypeToken(SellerCouponServiceImpl sellerCouponService) {
        owner = sellerCouponService;
    }
}
