/*
 * Gson TypeToken subclass capturing SellerCouponsData; SellerCouponServiceImpl.loadCoupons passes
 * a new one so the coupon list reply deserializes into it.
 */
package com.zalvazo.wenwan.service.seller;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.seller.data.SellerCouponsData;

class SellerCouponsTypeToken extends TypeToken<SellerCouponsData> {
    final SellerCouponServiceImpl owner;

    SellerCouponsTypeToken(SellerCouponServiceImpl sellerCouponService) {
        owner = sellerCouponService;
    }
}
